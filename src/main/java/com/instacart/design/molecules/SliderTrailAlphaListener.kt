package com.instacart.design.molecules

import android.animation.ValueAnimator

/**
 * Hides the handle and applies the animated alpha to the trail and arrow.
 */
class SliderTrailAlphaListener(
    private val slider: Slider) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        // The handle is forced to invisible on every frame while the trail and arrow fade
        // together.
        slider.handlePaint.alpha = 0
        slider.trailPaint.alpha = anim.animatedValue as Int
        slider.arrowDrawable.alpha = anim.animatedValue as Int
        slider.invalidate()
    }
}
