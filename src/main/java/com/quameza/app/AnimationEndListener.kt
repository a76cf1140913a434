package com.quameza.app

import android.animation.Animator

/**
 * The action runs only on natural end; a cancel does not run it, so replaced animators stay
 * silent.
 */
class AnimationEndListener(private val action: () -> Unit) : Animator.AnimatorListener {
    // A cancel is followed by onAnimationEnd, so the cancel is remembered to skip the action.
    private var cancelled = false

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!cancelled) action()
    }

    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
