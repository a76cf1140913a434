// Stands in for the obfuscated float-window library (f.u.a): one window that e_2 built.
package f.u.a;

import android.view.View;
import android.view.WindowManager;

public class f_2 {
    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;
    private boolean shown;

    f_2(WindowManager windowManager, View view, WindowManager.LayoutParams params) {
        this.windowManager = windowManager;
        this.view = view;
        this.params = params;
    }

    /** The window's view. */
    public View b() {
        return view;
    }

    /** Whether the window takes touches outside its view (false keeps them to the window). */
    public void d(boolean touchOutside) {
        if (touchOutside) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }

    /** Shows the window. */
    public void e() {
        if (!shown) {
            windowManager.addView(view, params);
            shown = true;
        }
    }

    /** Removes the window. */
    void c() {
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }

    public boolean isShowing() {
        return shown;
    }
}
