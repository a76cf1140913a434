package app.booster.logic.utils;

import android.app.Activity;
import android.content.Context;

/** Whether a dialog may still be shown over a context. */
public class ActivityUtils {
    /** True when the context is an activity that is finishing or destroyed, or is null. */
    public static boolean isFinishing(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
