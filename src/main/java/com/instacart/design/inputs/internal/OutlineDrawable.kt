/*
 * Paints an input field's background as a filled rounded rectangle, a stroked outline over the
 * same rectangle, and an optional vertical divider line. Insets move the rectangle inward from the
 * bounds, and updateInsets changes them through observable delegates that redraw the drawable.
 * onStateChange picks fill and outline colors from two color state lists and uses the wider stroke
 * when the state contains state_selected_composite. draw only reads the two paints and the stored
 * bounds, so its output follows the last state and bounds the framework supplied.
 */
package com.instacart.design.inputs.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.instacart.design.R
import kotlin.properties.Delegates

internal class OutlineDrawable(
    context: Context,
    val borderRadius: Float = context.resources.getDimension(R.dimen.ds_input_corner_radius)
) : Drawable() {

    /**
     * The non-null assertion throws if the color state list lookup returns null, so construction
     * fails if this resource is missing.
     */
    private val outlineColor: ColorStateList =
        ContextCompat.getColorStateList(context, R.color.ds_input_background_outline)!!

    private val backgroundColor: ColorStateList =
        ContextCompat.getColorStateList(context, R.color.ds_input_background_fill)!!

    val strokeWidth = context.resources.getDimension(R.dimen.ds_input_outline_stroke)
    val strokeWidthSelected = context.resources.getDimension(R.dimen.ds_input_outline_stroke_selected)

    // Every change to an inset or the divider redraws the drawable.
    private val insetLeftDelegate = Delegates.observable(0f) { _, _, _ -> invalidateSelf() }
    private val insetTopDelegate = Delegates.observable(0f) { _, _, _ -> invalidateSelf() }
    private val insetRightDelegate = Delegates.observable(0f) { _, _, _ -> invalidateSelf() }
    private val insetBottomDelegate = Delegates.observable(0f) { _, _, _ -> invalidateSelf() }
    private val dividerLineStartDelegate = Delegates.observable<Float?>(null) { _, _, _ -> invalidateSelf() }

    private var insetLeft by insetLeftDelegate
    var insetTop by insetTopDelegate
    private var insetRight by insetRightDelegate
    var insetBottom by insetBottomDelegate

    private var dividerLineStart by dividerLineStartDelegate

    /**
     * Left and right are required, while top, bottom and divider default to their current values,
     * so a caller can change only the horizontal insets. Passing null for dividerLineStart removes
     * the divider. Each of the five assignments invalidates separately.
     */
    fun updateInsets(
        left: Float,
        top: Float = insetTop,
        right: Float,
        bottom: Float = insetBottom,
        dividerLineStart: Float? = this.dividerLineStart
    ) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
        this.dividerLineStart = dividerLineStart
    }

    /**
     * Float copy of the last bounds given to onBoundsChange, all zero until the first call.
     */
    private val bounds = RectF()

    val outlinePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@OutlineDrawable.strokeWidth
    }

    val fillPaint = Paint().apply {
        isAntiAlias = true
        color = backgroundColor.defaultColor
    }

    override fun draw(canvas: Canvas) {
        // Each edge moves inward by the current stroke width plus its inset: with a width of 100,
        // stroke 2, insetLeft 10 and insetRight 0, the rectangle runs from x 12 to x 98.
        val strokeShift = outlinePaint.strokeWidth

        canvas.drawRoundRect(
            bounds.left + strokeShift + insetLeft,
            bounds.top + strokeShift + insetTop,
            bounds.right - strokeShift - insetRight,
            bounds.bottom - strokeShift - insetBottom,
            borderRadius,
            borderRadius,
            fillPaint
        )

        // The outline is drawn after the fill on the identical rectangle, so the stroke lies over
        // the fill's edge.
        canvas.drawRoundRect(
            bounds.left + strokeShift + insetLeft,
            bounds.top + strokeShift + insetTop,
            bounds.right - strokeShift - insetRight,
            bounds.bottom - strokeShift - insetBottom,
            borderRadius,
            borderRadius,
            outlinePaint
        )

        // The divider's x is measured from bounds.left without insetLeft and pulled back by half a
        // stroke: dividerX 40 with stroke 2 and left 0 draws at x 39, from the rectangle's top
        // edge to its bottom edge.
        dividerLineStart?.let { dividerX ->
            canvas.drawLine(
                bounds.left - (strokeShift / 2f) + dividerX,
                bounds.top + strokeShift + insetTop,
                bounds.left - (strokeShift / 2f) + dividerX,
                bounds.bottom - strokeShift - insetBottom,
                outlinePaint
            )
        }
    }

    private var currentAlpha: Int = 255

    /**
     * Always reports translucent, since the rounded corners and inset areas are left unfilled.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isStateful(): Boolean {
        // Returning true makes the view pass its drawable state changes to onStateChange.
        return true
    }

    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
    }

    /**
     * Alpha goes to both paints so the fill and the outline fade together.
     */
    override fun setAlpha(alpha: Int) {
        currentAlpha = alpha
        outlinePaint.alpha = alpha
        fillPaint.alpha = alpha
    }

    // Color filters are not supported.
    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Returns true only when the fill color, outline color or stroke width actually changed, which
     * tells the framework to redraw.
     */
    override fun onStateChange(state: IntArray): Boolean {
        var changed = false
        val newBackgroundColor = backgroundColor.getColorForState(
            state,
            backgroundColor.defaultColor
        )
        if (newBackgroundColor != fillPaint.color) {
            fillPaint.color = newBackgroundColor
            changed = true
        }
        val newOutlineColor = outlineColor.getColorForState(
            state, outlineColor.defaultColor
        )
        if (newOutlineColor != outlinePaint.color) {
            outlinePaint.color = newOutlineColor
            changed = true
        }

        val newStrokeWidth = if (state.contains(R.attr.state_selected_composite)) {
            strokeWidthSelected
        } else {
            strokeWidth
        }

        if (newStrokeWidth != outlinePaint.strokeWidth) {
            outlinePaint.strokeWidth = newStrokeWidth
            changed = true
        }
        return changed
    }
}
