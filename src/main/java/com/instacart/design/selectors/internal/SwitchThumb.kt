/*
 * Draws the circular thumb of a switch as a filled circle with an off or on icon on top, sized
 * from a radius dimension and raised by an elevation. Callers drive its look through progress,
 * which picks the icon at the halfway point and recolors it, and through setEnabled, which swaps
 * in disabled colors and drops the shadow. Layout and drawing both use a fixed square of twice the
 * radius.
 */
package com.instacart.design.selectors.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.instacart.design.R
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.R.dimen
import com.instacart.design.view.getThemedColor
import com.instacart.design.view.outlines.OvalOutlineProvider

import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SwitchThumb(
    context: Context
) : View(context) {

    private val thumbRadius: Float = context.resources.getDimension(dimen.ds_switch_thumb_radius)
    private val thumbElevation: Float = context.resources.getDimension(dimen.ds_switch_thumb_elevation)

    private val backgroundDisabledColor = ContextCompat.getColor(context, R.color.ds_switch_background_disabled)
    private val backgroundBaseColor = ContextCompat.getColor(context, R.color.ds_switch_background_base)
    private val thumbDisabledColor = ContextCompat.getColor(context, R.color.ds_switch_thumb_disabled)
    private val thumbBaseColor = ContextCompat.getColor(context, R.color.ds_switch_thumb_base)
    private val onColor = this.getThemedColor(R.attr.ds_brand_primary_regular)

    private val drawableOff = Icons.Close.toDrawable(context, null)
    private val drawableOn = Icons.Confirm.toDrawable(context, null)

    private var currentDrawable: Drawable? = drawableOff

    private val boundsF = RectF()
    private val bounds = Rect()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The fill is chosen from the enabled flag at construction, and setEnabled updates it
        // later.
        color = if (isEnabled) thumbBaseColor else thumbDisabledColor
    }

    // Only reacts when the value actually changes.
    var progress: Float by object : ObservableProperty<Float>(0.0f) {
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            // The icon flips at 0.5, so 0.49 keeps the close icon and 0.5 shows the confirm icon.
            // The tint comes from ColorEvaluator.evaluate with progress between the base and on
            // colors, or is the disabled color when the view is disabled.
            currentDrawable = if (progress < 0.5f) drawableOff else drawableOn
            currentDrawable?.let { drawable ->
                drawable.setTint(
                    if (!isEnabled) backgroundDisabledColor
                    else ColorEvaluator.evaluate(progress, backgroundBaseColor, onColor)
                )
                invalidate()
            }
        }
    }

    init {
        // Ensures onDraw is called for this view.
        setWillNotDraw(false)
        elevation = thumbElevation
        outlineProvider = OvalOutlineProvider()
        // Clipping to the oval outline trims the square icon to the circle.
        clipToOutline = true
        // The thumb is kept out of accessibility and focus, since it carries no state of its own.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        isFocusable = false
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(thumbRadius, thumbRadius, thumbRadius, paint)
        currentDrawable?.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The bounds ignore the laid-out size. With a radius of 12.5, the square spans 0 to 25 on
        // both axes, and both icons share it so swapping them needs no new layout.
        val boundsWidth = thumbRadius * 2f
        val boundsHeight = thumbRadius * 2f
        boundsF.set(0f, 0f, boundsWidth, boundsHeight)
        bounds.set(
            boundsF.left.roundToInt(),
            boundsF.top.roundToInt(),
            boundsF.right.roundToInt(),
            boundsF.bottom.roundToInt()
        )
        drawableOff?.bounds = bounds
        drawableOn?.bounds = bounds
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize lets an exact or smaller parent limit override the 2r request, while drawing
        // stays at the radius.
        val width = resolveSize((thumbRadius * 2f).roundToInt(), widthMeasureSpec)
        val height = resolveSize((thumbRadius * 2f).roundToInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun setEnabled(enabled: Boolean) {
        // The super call runs first so that isEnabled below reads the new value.
        super.setEnabled(enabled)
        elevation = if (enabled) thumbElevation else 0.0f
        currentDrawable = if (progress < 0.5f) drawableOff else drawableOn
        currentDrawable?.setTint(
            if (!isEnabled) backgroundDisabledColor
            else ColorEvaluator.evaluate(progress, backgroundBaseColor, onColor)
        )
        paint.color = if (isEnabled) thumbBaseColor else thumbDisabledColor
    }
}
