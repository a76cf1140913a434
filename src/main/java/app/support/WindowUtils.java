/*
 * Window helpers for system bar colors, a transparent status bar and lock-screen display.
 */
package app.support;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class WindowUtils {

    /**
     * colorRes is a color resource id, resolved through the activity's resources.
     */
    public static void setNavigationBarColor(Activity act, int colorRes) {
        Window window = act.getWindow();
        // The window must draw system bar backgrounds for the bar color set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(act.getResources().getColor(colorRes));
    }

    public static void setTransparentStatusBar(@NonNull Window window) {
        int uiOptions = window.getDecorView().getSystemUiVisibility();
        // ORs in a fixed visibility flag while keeping the flags already set on the decor view.
        uiOptions |= 1024;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Lets a lock-screen page show above the keyguard and wake the screen.
     */
    public static void setupLockScreen(Activity act) {
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
}
