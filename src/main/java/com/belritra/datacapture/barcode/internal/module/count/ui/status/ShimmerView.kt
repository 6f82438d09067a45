/*
 * Draws a filled circle painted with a white, black, white gradient that slides sideways without
 * end to give a shimmer. onSizeChanged sizes the circle, builds the gradient and starts the
 * animator. Each animator tick shifts the gradient through the shared matrix and redraws, and
 * detaching from the window cancels the animator.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.status

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

internal class ShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 0f
    }

    private val matrix = Matrix()

    // Slides the repeating gradient horizontally across the circle, over and over.
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener { onShimmerUpdate(it) }
    }

    // One animation step: moves the gradient by the animated value and redraws.
    internal fun onShimmerUpdate(animation: ValueAnimator) {
        progress = animation.animatedValue as Float

        matrix.reset()
        // The shift runs from zero to one full gradient width, which is twice the view width.
        // Because the gradient tiles with REPEAT, the pattern at progress 1 matches progress 0, so
        // the restart shows no jump. For example, a width of 100 gives shifts from 0 to 200 px.
        matrix.postTranslate(gradientWidth * progress, 0f)
        gradient?.setLocalMatrix(matrix)

        invalidate()
    }

    private var radius: Float = 0f
    private var gradientWidth: Float = 0f
    private var gradient: LinearGradient? = null
    private var progress: Float = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The circle is centred at (radius, radius), so it fits inside the view only when the
        // view's height is at least its width.
        radius = w.toFloat() / 2f
        gradientWidth = w.toFloat() * 2f

        gradient = LinearGradient(
            0f,
            0f,
            gradientWidth,
            0f,
            intArrayOf(Color.WHITE, Color.BLACK, Color.WHITE),
            null,
            Shader.TileMode.REPEAT
        )

        paint.shader = gradient

        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(radius, radius, radius, paint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
