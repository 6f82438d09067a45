/*
 * Draws a hint centred horizontally on the canvas and scales it about its baseline, taking its
 * sizes from dimension resources read once in init. updateExpandedBounds writes the expanded
 * baseline position into a PointF passed in by the caller. drawText reads only the stored y and
 * the canvas width, so setCurrentDrawY must be called before drawing; otherwise the text is drawn
 * at y = 0.
 */
package com.instacart.design.inputs.internal.drawers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.widget.TextView
import com.instacart.design.R

internal class CenterScaledDrawDelegate(context: Context) : DrawDelegate {

    override val textAlign: Paint.Align = Paint.Align.CENTER

    override val hintTextSize: Float
    override val hintTextSizeCollapsed: Float
    override val hintTopOffsetCollapsed: Float

    override val expandedFontRes: Int
    override val collapsedFontRes: Int

    /**
     * Half the expanded hint text size. It is added to the field's vertical centre so the baseline
     * sits below the midpoint.
     */
    private val hintTopOffsetExpanded: Float

    // based on state
    private var currentDrawY: Float = 0f

    init {
        hintTextSize = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size)
        hintTextSizeCollapsed = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size_collapsed)
        hintTopOffsetCollapsed = context.resources.getDimension(R.dimen.ds_input_hint_collapsed_top_margin)
        hintTopOffsetExpanded = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size) / 2f

        expandedFontRes = R.attr.ds_font_bold
        collapsedFontRes = R.attr.ds_font_semi_bold
    }


    override fun drawText(
            hint: String,
            canvas: Canvas,
            scale: Float,
            textPaint: TextPaint
    ) {
        if (hint.isEmpty()) return

        val count: Int = canvas.save()
        val midX = canvas.width / 2f
        if (scale != 1f) {
            // Scaling about (midX, currentDrawY) keeps the hint centred on the same baseline point
            // as it shrinks or grows, and restoreToCount undoes the scale for later drawing.
            canvas.scale(scale, scale, midX, currentDrawY)
        }
        canvas.drawText(hint, midX, currentDrawY, textPaint)
        canvas.restoreToCount(count)
    }

    override fun setCurrentDrawY(currentDrawY: Float) {
        this.currentDrawY = currentDrawY
    }

    /**
     * No-op, because x is always the canvas midpoint and a stored x would never be read.
     */
    override fun setCurrentDrawX(currentDrawX: Float) {}

    override fun updateExpandedBounds(
            bounds: PointF,
            editText: TextView
    ): Boolean {
        val hintX = editText.left.toFloat()
        // For example, top 0, bottom 100 and a 40px hint size give a centre of 50 plus an offset
        // of 20, so y = 70.
        val hintTopY = (editText.top + editText.bottom) / 2f + hintTopOffsetExpanded
        val boundsChanged: Boolean = bounds.x != hintX || bounds.y != hintTopY
        bounds.x = hintX
        bounds.y = hintTopY
        return boundsChanged
    }
}
