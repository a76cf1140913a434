package app.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Stops an animator for good: its listeners are dropped first, so a cancelled run calls no end
 * callback of its own (the run that replaces it has its own).
 */
public final class AnimatorUtil {
    public static void cancelAnimator(Animator animator) {
        if (animator == null) return;
        animator.removeAllListeners();
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).removeAllUpdateListeners();
        }
        animator.cancel();
    }
}
