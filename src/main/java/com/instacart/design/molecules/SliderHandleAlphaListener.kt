package com.instacart.design.molecules

import android.animation.ValueAnimator

/**
 * Applies the animated alpha to the slider handle and arrow.
 */
class SliderHandleAlphaListener(
    private val slider: Slider) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        // The animator must emit Int alpha values such as ofInt(0, 255); Float values throw
        // ClassCastException.
        slider.handlePaint.alpha = anim.animatedValue as Int
        slider.arrowDrawable.alpha = anim.animatedValue as Int
        slider.invalidate()
    }
}
