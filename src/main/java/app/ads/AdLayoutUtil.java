/*
 * Maps ad network keys to native ad layout resources in two card sizes. It also reveals an ad
 * container by animating its height from zero up to the measured height of its first child. During
 * the animation the child is detached and the empty container grows; the child is attached again
 * once the animation ends.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.sup.phone.cleaner.booster.app.R;

import java.util.HashMap;
import java.util.Map;

public class AdLayoutUtil {

    /**
     * Builds a new map on every call, so callers can change it without affecting later calls. A
     * key not listed here makes get return null.
     */
    public static Map<String, Integer> getBigCardLayouts() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max_mediation", R.layout.layout_max_native_ad_big_card);
        map.put("inmobi", R.layout.layout_inmobi_native_ad_big_card);
        map.put("mintegral", R.layout.layout_mintegral_native_ad_big_card);
        map.put("pangle", R.layout.layout_pangle_native_ad_big_card);
        return map;
    }

    public static Map<String, Integer> getMiddleCardLayouts() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max_mediation", R.layout.layout_max_native_ad_middle_card);
        map.put("inmobi", R.layout.layout_inmobi_native_ad_middle_card);
        map.put("mintegral", R.layout.layout_mintegral_native_ad_middle_card);
        map.put("pangle", R.layout.layout_pangle_native_ad_middle_card);
        return map;
    }

    /**
     * Expects the container to already hold its content as child 0 and to have layout params. The
     * content is measured with an unspecified spec, so it reports its natural height without the
     * container's constraints.
     */
    public static void expandWithAnimation(ViewGroup container) {
        View contentView = container.getChildAt(0);
        if (contentView == null)
            return;

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int targetHeight = contentView.getMeasuredHeight();
        // When measuring gives no height, the container is shown at once with no animation, and
        // the child stays attached.
        if (targetHeight <= 0) {
            container.setVisibility(View.VISIBLE);
            return;
        }
        // The child is detached before the container becomes visible, so the container animates
        // while empty. The child is only re-added in onAnimationEnd.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = container.getLayoutParams();

        // Over 500 ms the height steps from 0 to targetHeight, for example 0 to 300 px. Each frame
        // writes the value into the shared params object and reapplies it to trigger a new layout.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            container.setLayoutParams(params);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After this, params.height keeps the final pixel value rather than going back to
                // a wrap or match mode.
                container.addView(contentView);
            }
        });
        valueAnimator.start();
    }
}
