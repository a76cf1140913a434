package com.quameza.app

import android.animation.Animator

/**
 * The action runs only on natural end; a cancel does not run it, so replaced animators stay
 * silent.
 */
class AnimationEndListener(private val action: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        action()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
