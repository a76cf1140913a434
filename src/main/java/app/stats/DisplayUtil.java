package app.stats;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density conversions.
 */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.75 is 44 px. It rounds rather than truncates, so 1 dp at
        // density 1.5 gives 2 px.
        return Math.round(dp * getDisplayMetrics(context).density);
    }

    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }

    public static int getScreenWidth(Context context) { return getDisplayMetrics(context).widthPixels; }

    public static int getScreenHeight(Context context) { return getDisplayMetrics(context).heightPixels; }
}
