package com.instacart.design.molecules

import android.animation.Animator

/**
 * Turns the loading state off when the idle animation ends.
 */
class SliderToIdleEnd(private val slider: Slider) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Also runs after a cancel, so loading is switched off whenever this animation stops.
        slider.loadingDelegate.setLoading(false, updateLayoutParams = null)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
