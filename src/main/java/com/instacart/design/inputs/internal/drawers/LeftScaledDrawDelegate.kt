/*
 * Draws a left-aligned hint at a stored (x, y) baseline, scaled about that point and clipped on
 * the right, with one regular font for both the expanded and collapsed states. Dimensions are read
 * once in init. updateExpandedBounds writes the expanded position into a PointF passed in by the
 * caller and records the right clip edge from the edit text. drawText uses the point set through
 * setCurrentDrawX and setCurrentDrawY, so both must be set before drawing, or the text lands at 0.
 */
package com.instacart.design.inputs.internal.drawers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.widget.TextView
import com.instacart.design.R

internal class LeftScaledDrawDelegate(context: Context) : DrawDelegate {

    override val textAlign: Paint.Align = Paint.Align.LEFT

    override val hintTextSize: Float
    override val hintTextSizeCollapsed: Float
    override val hintTopOffsetCollapsed: Float

    override val expandedFontRes: Int
    override val collapsedFontRes: Int

    private val hintTopOffsetExpanded: Float

    // based on state
    private var currentDrawX: Float = 0f
    private var currentDrawY: Float = 0f
    /**
     * Right edge of the clip, taken from editText.right. Until updateExpandedBounds runs it stays
     * 0, so the clip rectangle's right edge is 0.
     */
    var currentDrawRightClip: Int = 0

    init {
        hintTextSize = context.resources.getDimension(R.dimen.ds_input_hint_text_size)
        hintTextSizeCollapsed = context.resources.getDimension(R.dimen.ds_input_hint_text_size_collapsed)
        hintTopOffsetCollapsed = context.resources.getDimension(R.dimen.ds_input_hint_collapsed_top_margin)
        hintTopOffsetExpanded = context.resources.getDimension(R.dimen.ds_input_offset_expanded)

        expandedFontRes = R.attr.ds_font_regular
        collapsedFontRes = expandedFontRes
    }

    override fun drawText(
            hint: String,
            canvas: Canvas,
            scale: Float,
            textPaint: TextPaint
    ) {
        if (hint.isEmpty()) return

        val count: Int = canvas.save()
        // Keeps the current left, top and bottom clip edges but moves the right edge to
        // currentDrawRightClip, so a long hint is cut at the edit text's right side.
        canvas.clipRect(
                canvas.clipBounds.left,
                canvas.clipBounds.top,
                currentDrawRightClip,
                canvas.clipBounds.bottom
        )
        if (scale != 1f) {
            // Pivoting on the draw point keeps the hint's left baseline anchored while it scales.
            canvas.scale(scale, scale, currentDrawX, currentDrawY)
        }
        canvas.drawText(hint, currentDrawX, currentDrawY, textPaint)
        canvas.restoreToCount(count)
    }

    override fun setCurrentDrawX(currentDrawX: Float) {
        this.currentDrawX = currentDrawX
    }

    override fun setCurrentDrawY(currentDrawY: Float) {
        this.currentDrawY = currentDrawY
    }

    override fun updateExpandedBounds(
            currentBounds: PointF,
            editText: TextView
    ): Boolean {
        val hintX = editText.left.toFloat()
        // The expanded baseline is measured from the edit text's top, not its centre: a top of 10
        // plus a 20px offset gives y = 30.
        val hintY = editText.top + hintTopOffsetExpanded
        val clipRight = editText.right

        // pre-calculate static bounds and clipping
        val boundsChanged: Boolean = currentBounds.x != hintX || currentBounds.y != hintY || currentDrawRightClip != clipRight
        currentBounds.x = hintX
        currentBounds.y = hintY
        currentDrawRightClip = clipRight
        return boundsChanged
    }
}
