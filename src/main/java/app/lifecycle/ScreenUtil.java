package app.lifecycle;

import android.content.Context;

import app.stats.DisplayUtil;

/** Screen sizes for the float window's fallback height. */
public class ScreenUtil {
    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }

    /** The system's navigation bar height, 0 where the system names none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
