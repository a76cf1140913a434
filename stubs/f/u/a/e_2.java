// Stands in for the obfuscated float-window library (f.u.a): e_2 is its manager and builder, f_2 a built window.
// It keeps windows by tag and shows them through the plain WindowManager calls.
package f.u.a;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    static final Map<String, f_2> windows = new HashMap<>();

    private final Context context;
    private int layoutRes;
    private float widthRatio = 1.0f;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int y;
    private int flags;
    private int gravity;
    private String tag = "default";

    private e_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts a window for this context. */
    public static e_2 e(Context context) {
        return new e_2(context);
    }

    /** The window built with this tag, or null. */
    public static f_2 d(String tag) {
        return windows.get(tag);
    }

    /** Removes every window built. */
    public static void c() {
        for (f_2 window : windows.values()) {
            window.c();
        }
        windows.clear();
    }

    /** Layout to inflate. */
    public e_2 h(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** Width as a ratio of the screen width (type 0). */
    public e_2 i(int type, float ratio) {
        this.widthRatio = ratio;
        return this;
    }

    /** Height in pixels. */
    public e_2 d(int height) {
        this.height = height;
        return this;
    }

    /** Vertical offset in pixels. */
    public e_2 e(int y) {
        this.y = y;
        return this;
    }

    /** WindowManager.LayoutParams flags. */
    public e_2 b(int flags) {
        this.flags = flags;
        return this;
    }

    /** Gravity. */
    public e_2 c(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public e_2 g(String tag) {
        this.tag = tag;
        return this;
    }

    /** Builds the window (not shown yet) and keeps it under its tag. */
    public void a() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.height = height;
        lp.y = y;
        lp.flags = flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.gravity = gravity;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windows.put(tag, new f_2(wm, LayoutInflater.from(context).inflate(layoutRes, null), lp));
    }
}
