package app.lifecycle;

import android.animation.Animator;

public class AnimatorUtils {
    /** Cancels the animator if there is one. */
    public static void cancel(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }
}
