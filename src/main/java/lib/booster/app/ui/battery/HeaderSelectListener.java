package lib.booster.app.ui.battery;

import android.app.Activity;
import android.widget.ImageView;

import app.ui.main.tool.ToolCallback;

/**
 * Keeps the battery list header's check in step with the rows: checked while every app is selected.
 */
public class HeaderSelectListener implements ToolCallback {
    private final ImageView ivSelect;

    public HeaderSelectListener(Activity activity, ImageView ivSelect) {
        this.ivSelect = ivSelect;
    }

    /**
     * The check follows onStart and onStop alone; nothing else here changes it.
     */
    @Override
    public void onStart() {
        ivSelect.setSelected(true);
    }

    @Override
    public void onStop() {
        ivSelect.setSelected(false);
    }
}
