/*
 * Shows long or short toasts only while the given activity is neither destroyed nor finishing, so
 * no toast is shown once it is closing.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {
    public static void showLongToast(Activity activity, String s) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
        }
    }

    public static void showShortToast(Activity activity, String s) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        }
    }
}
