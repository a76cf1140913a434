/*
 * Appends ".action.splash" to the app's package name to form the splash intent action.
 */
package pull.scene;

import android.content.Context;

public class SplashActions {
    public static String getSplashAction(Context context) {
        return context.getPackageName() + ".action.splash";
    }
}
