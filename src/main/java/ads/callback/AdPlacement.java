package ads.callback;

import app.services2.BaseComponent;

/**
 * Minimum size requirement for an ad slot.
 */
public interface AdPlacement extends BaseComponent {

    /**
     * Minimum desired width.
     *
     * @return requested width
     */
    int getMinWidth();

    /**
     * Minimum desired height.
     *
     * @return requested height
     */
    int getMinHeight();

}
