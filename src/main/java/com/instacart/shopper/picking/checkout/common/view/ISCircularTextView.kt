/*
 * Draws a text view over a filled circle with an optional outer ring, and keeps the view square.
 * XML attributes set the fill colour, ring colour and ring width at construction. The setters
 * change those values later and call invalidate so the next draw uses them. On each draw, the view
 * asks for both sides to match the larger one, paints the ring, paints the fill inside it, and
 * then lets the text view draw its text on top.
 */
package com.instacart.shopper.picking.checkout.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.picking.checkout.common.R

class ISCircularTextView(context: Context, attrs: AttributeSet) : DesignTextView(context, attrs, 0) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
    }

    @ColorInt private var bgColor: Int = ContextCompat.getColor(context, android.R.color.transparent)
    @ColorInt private var strokeColor: Int = ContextCompat.getColor(context, com.instacart.design.R.color.ds_system_grayscale_30)
    private var strokeWidth: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ISCircularTextView)
        typedArray.indexCount.let { len ->
            for (i in 0 until len) {
                val index = typedArray.getIndex(i)
                if (index == R.styleable.ISCircularTextView_circleBackgroundColor) {
                    bgColor = typedArray.getColor(index, bgColor)
                } else if (index == R.styleable.ISCircularTextView_circleStrokeColor) {
                    strokeColor = typedArray.getColor(index, strokeColor)
                } else if (index == R.styleable.ISCircularTextView_circleStrokeSize) {
                    // The ring width stays 0 unless the attribute is set, and at 0 draw skips the
                    // ring entirely.
                    strokeWidth = typedArray.getDimension(index, 0f)
                }
            }
        }
        typedArray.recycle()
    }

    override fun draw(canvas: Canvas) {
        // The larger side becomes the circle's diameter. For example, width 40 and height 60 give
        // diameter 60 and radius 30, and setWidth(60) is then requested.
        val diameter = if (height > width) height else width
        val radius = diameter / 2f

        if (height != diameter) {
            setHeight(diameter)
        }

        if (width != diameter) {
            setWidth(diameter)
        }

        if (strokeWidth > 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            // The ring's path sits half a stroke inside the edge so the outer edge of the stroke
            // touches the bounds. For example, radius 30 and stroke 4 give a path radius of 28, so
            // the stroke covers 26 to 30.
            canvas.drawCircle((diameter / 2).toFloat(), (diameter / 2).toFloat(), radius - (strokeWidth / 2f), strokePaint)
        }

        // The fill stops where the ring begins so it doesn't paint over it.
        circlePaint.color = bgColor
        canvas.drawCircle((diameter / 2).toFloat(), (diameter / 2).toFloat(), radius - strokeWidth, circlePaint)

        // The superclass draws last, so the text lands on top of both circles.
        super.draw(canvas)
    }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) {
        bgColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setStrokeColorRes(@ColorRes colorRes: Int) {
        strokeColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * The argument is a dimension resource id, not a raw dp value. getDimensionPixelOffset
     * converts it to whole pixels.
     */
    fun setStrokeWidth(@DimenRes dp: Int) {
        strokeWidth = resources.getDimensionPixelOffset(dp).toFloat()
        invalidate()
    }
}
