package com.instacart.design.organisms.camera

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

private const val FADE_DURATION = 150L

internal fun View.fadeIn() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_DURATION)
}

internal fun View.fadeOut() = fadeTo(View.GONE)

internal fun View.fadeOutToInvisible() = fadeTo(View.INVISIBLE)

private fun View.fadeTo(hiddenVisibility: Int) {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
        visibility = hiddenVisibility
        alpha = 1f
    }
}

/**
 * Darkens the image from one brightness to another (1 is the image as it is, 0 is black).
 */
internal fun ImageView.darkenAnimation(from: Float, to: Float) {
    val animator = ValueAnimator.ofFloat(from, to)
    animator.duration = FADE_DURATION
    animator.addUpdateListener {
        val level = ((it.animatedValue as Float) * 255).toInt()
        setColorFilter(Color.rgb(level, level, level), PorterDuff.Mode.MULTIPLY)
    }
    animator.start()
}

/**
 * Where the drawable is drawn inside this view, from the image matrix; empty when there is none.
 */
internal fun ImageView.getBitmapPositionInsideImageView(): ImagePosition {
    val drawable = drawable ?: return ImagePosition()
    val values = FloatArray(9)
    imageMatrix.getValues(values)
    return ImagePosition(
        left = values[Matrix.MTRANS_X],
        top = values[Matrix.MTRANS_Y],
        width = drawable.intrinsicWidth * values[Matrix.MSCALE_X],
        height = drawable.intrinsicHeight * values[Matrix.MSCALE_Y],
    )
}
