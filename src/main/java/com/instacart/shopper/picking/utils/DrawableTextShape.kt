/*
 * Paints a badge within the shape's width and height: a tinted vector background over the full
 * rect, then either a tinted mid drawable or centered bold text. Drawables are loaded and tinted
 * on every draw; only the text paint is built once.
 */
package com.instacart.shopper.picking.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.instacart.design.internal.tint
import com.instacart.shopper.data.Badge

/**
 * Shape for rendering a badge's background, drawable or text on canvas.
 */
internal class DrawableTextShape(
    private val context: Context,
    private val badge: Badge.DrawableTextBadge,
    textSize: Float
) : RectShape() {
    private val mTextPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, badge.textColor)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        setTextSize(textSize)
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        // Background
        VectorDrawableCompat.create(context.resources, badge.backgroundDrawable, null)
            ?.tint(ContextCompat.getColor(context, badge.backgroundColor))
            ?.let {
                it.setBounds(0, 0, width.toInt(), height.toInt())
                it.draw(canvas)
            }

        // Mid drawable
        badge.midDrawable?.let {
            AppCompatResources.getDrawable(context, it)!!
                .tint(ContextCompat.getColor(context, badge.midDrawableColor))
                .apply {
                    // Bounds are fractions of the shape size, so a 100x100 shape gives left 20,
                    // top 15, right 80, bottom 58, a box in the upper middle.
                    val l = (width * 0.20).toInt()
                    val t = (height * 0.15).toInt()
                    val r = (width * 0.80).toInt()
                    val b = (height * 0.58).toInt()
                    this.setBounds(l, t, r, b)
                }
                .draw(canvas)
            // Returning here means the text is skipped whenever a mid drawable is set.
            return
        }

        // Centered Text
        badge.text.takeIf { it.isNotEmpty() }?.let {
            val xPos = (width / 2).toInt().toFloat()
            // The y value is the text baseline and x is the center of the text, so glyphs sit just
            // above the vertical midpoint; empty text draws nothing.
            val yPos = (height * .50).toInt().toFloat()
            canvas.drawText(it, xPos, yPos, mTextPaint)
        }
    }
}
