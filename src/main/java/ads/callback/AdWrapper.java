package ads.callback;

import app.services2.BaseComponent;

/**
 * An ad instance that is also a placement and exposes its bound slot and configuration.
 */
public interface AdWrapper extends BaseComponent, AdPlacement {

    /**
     * Placement/slot definition bound to this ad instance.
     *
     * @return active {@link AdPlacement}
     */
    AdPlacement getSlot();

    /**
     * Configuration info of this ad.
     *
     * @return associated {@link AdInfo}
     */
    AdInfo getInfo();

}
