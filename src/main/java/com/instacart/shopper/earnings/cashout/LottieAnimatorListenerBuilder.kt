/*
 * Builds an animator listener that ignores start, cancel and repeat events and forwards only the
 * end event to an optional callback.
 */
package com.instacart.shopper.earnings.cashout

import android.animation.Animator

class LottieAnimatorListenerBuilder {

    var onEnd: ((Animator.AnimatorListener, Animator) -> Unit)? = null

    fun build(): Animator.AnimatorListener = object : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit

        override fun onAnimationEnd(animator: Animator) {
            // onEnd is read when the animation ends, not when the listener is built, so a later
            // assignment still takes effect. If it is null, nothing happens.
            onEnd?.invoke(this, animator)
        }
    }
}
