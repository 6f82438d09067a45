package com.instacart.design.molecules

import android.animation.Animator

/**
 * Marks the slider as loading when the animation ends and continues to any pending target state.
 */
class SliderAnimateToLoadingEnd(private val slider: Slider) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Android also calls this after a cancel, so the state still becomes LOADING.
     */
    override fun onAnimationEnd(animation: Animator) {
        slider.state = Slider.State.LOADING
        val targetState = slider.animationTargetState
        // Chains to any other stored target so that request is not dropped.
        if (targetState != Slider.State.LOADING) {
            slider.animateTo(targetState)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
