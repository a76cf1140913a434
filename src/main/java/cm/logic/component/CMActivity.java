package cm.logic.component;

import android.app.Activity;

import cm.mediation.component.CMSessionAdActivity;

import java.lang.reflect.Field;

/**
 * Base activity class with ad support.
 */
public abstract class CMActivity extends CMSessionAdActivity {
    /**
     * Sets the framework's mCalled flag by reflection so a failed super.onResume is not reported
     * as a missed super call.
     */
    private void callUpActivity() {
        try {
            Field f = Activity.class.getDeclaredField("mCalled");
            f.setAccessible(true);
            f.setBoolean(this, true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception | Error e) {
        }

    }

    @Override
    public void finish() {
        try {
            // Repeated finish calls are ignored, and failures during finish are swallowed.
            if (isFinishing()) return;
            super.finish();

        } catch (Exception | Error e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception | Error e) {
            // If the default back handling throws, the activity is closed instead.
            finish();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            callUpActivity();
            e.printStackTrace();
        }
    }
}
