package com.instacart.design.inputs.internal.drawers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.widget.TextView

/**
 * Where and how an input's hint is drawn, expanded inside the field or collapsed above its text.
 */
internal interface DrawDelegate {
    val textAlign: Paint.Align
    val hintTextSize: Float
    val hintTextSizeCollapsed: Float
    val hintTopOffsetCollapsed: Float
    val expandedFontRes: Int
    val collapsedFontRes: Int

    fun drawText(hint: String, canvas: Canvas, scale: Float, textPaint: TextPaint)

    fun setCurrentDrawX(currentDrawX: Float)

    fun setCurrentDrawY(currentDrawY: Float)

    /**
     * Moves bounds to the expanded hint position for editText; true when it moved.
     */
    fun updateExpandedBounds(bounds: PointF, editText: TextView): Boolean

    /**
     * Moves bounds to the collapsed hint position, hintTopOffsetCollapsed below the top of
     * editText at its left edge; true when it moved.
     */
    fun updateCollapsedBounds(bounds: PointF, editText: TextView): Boolean {
        val hintX = editText.left.toFloat()
        val hintY = editText.top + hintTopOffsetCollapsed
        val boundsChanged = bounds.x != hintX || bounds.y != hintY
        bounds.x = hintX
        bounds.y = hintY
        return boundsChanged
    }
}
