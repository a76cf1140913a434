package lib.booster.app.util;

import android.content.Context;

import app.cleaner.type.CleanCategory;
import app.prefs.TriggerStore;
import app.services.ServiceRegistry;

/**
 * Cooling runs of the older screens.
 */
public class CoolUtils {

    /** Records the time a cooling run started, as CourseAnimActivity does for cool. */
    public static void onCoolStart(Context context) {
        // Keyed by the label of CleanCategory.TEMPERATURE. Only the time is recorded here.
        ServiceRegistry.get(TriggerStore.class).recordTime(CleanCategory.TEMPERATURE.getLabel());
    }
}
