package com.instacart.design.molecules

import android.animation.ValueAnimator

/**
 * Moves the slider to the animated value and redraws it on each update.
 */
class SliderProgressListener(private val slider: Slider) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        // Needs a Float animator such as ofFloat; invalidate then repaints the moved slider.
        slider.updateSlider(anim.animatedValue as Float)
        slider.invalidate()
    }
}
