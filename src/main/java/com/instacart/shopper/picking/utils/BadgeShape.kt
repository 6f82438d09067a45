/*
 * Paints a filled circle with a centred line of bold text, for use inside a ShapeDrawable. Colours
 * and text size are fixed when the shape is built. The paint passed to draw is ignored in favour
 * of the shape's own two paints.
 */
package com.instacart.shopper.picking.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape

class BadgeShape(
    private val mText: String,
    color: Int,
    textSize: Float,
    textColor: Int
) : OvalShape() {
    private val mPaint: Paint
    private val mTextPaint: Paint

    init {
        mPaint = Paint().apply {
            this.color = color
        }
        mTextPaint = Paint().apply {
            this.color = textColor
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
            this.textSize = textSize
        }
    }

    /**
     * The circle's centre uses width for both x and y. With the default zero stroke width, the
     * radius is half the width.
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawCircle(
            (width / 2).toFloat(),
            (width / 2).toFloat(),
            (width - mPaint.strokeWidth) / 2,
            mPaint
        )
        val xPosition = (width / 2).toFloat().toInt()
        val positionHorizontal = height / 2.toFloat()
        // Ascent is negative, so with ascent -20 and descent 5 the baseline sits 7.5px below
        // height/2 and the glyphs appear vertically centred.
        val yPos =
            (positionHorizontal - (mTextPaint.descent() + mTextPaint.ascent()) / 2).toInt()
        canvas.drawText(mText, xPosition.toFloat(), yPos.toFloat(), mTextPaint)
    }
}
