package com.instacart.design.molecules

import android.animation.Animator
import android.view.ViewGroup

/**
 * Turns the loading state on when the loading animation starts and clears the loading view's margins.
 */
class SliderToLoadingStart(private val slider: Slider) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Loading is switched on at the first frame, before the margins are reset.
        slider.loadingDelegate.setLoading(true, updateLayoutParams = null)
        // reset the loading view's margins
        val loadingView = slider.loadingDelegate.loadingView
        // Only MarginLayoutParams carry margins; with no loading view, nothing below has any
        // effect.
        val params = loadingView?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(0, 0, 0, 0)
        // Reassigning layoutParams requests a new layout so the zero margins take effect.
        loadingView?.layoutParams = params
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
