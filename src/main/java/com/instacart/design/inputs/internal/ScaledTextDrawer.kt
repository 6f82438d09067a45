/*
 * Draws a form input's floating hint and animates it between an expanded state at full text size
 * and a collapsed state at a smaller size. onLayout asks the DrawDelegate to refresh both anchor
 * points from the edit text, then snaps the hint to whichever state is current. expand and
 * collapse cancel any running animator, set the target font, then drive scale, draw position and
 * color from a single ValueAnimator, redrawing the host view on each frame. draw passes the
 * current hint, scale and paint to the delegate, so the scale here and the delegate's current draw
 * point must change together.
 */
package com.instacart.design.inputs.internal

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.instacart.design.R
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.inputs.internal.drawers.DrawDelegate
import com.instacart.design.internal.areSystemAnimationsEnabled

internal class ScaledTextDrawer(
    private val view: ConstraintLayout,
    private val drawer: DrawDelegate
) : HintDrawer {

    private val context = view.context

    private val scaleInitial = 1f
    /**
     * Ratio of the collapsed size to the expanded size, used as the scale passed to drawText; for
     * example, collapsed 12 and expanded 16 give 0.75.
     */
    private val scaleCollapsed = drawer.hintTextSizeCollapsed / drawer.hintTextSize

    private val expandedColor: Int = ContextCompat.getColor(context, R.color.ds_input_hint)
    private val collapsedColor: Int =
        ContextCompat.getColor(context, R.color.ds_input_hint_collapsed)
    private val disabledColor: Int = ContextCompat.getColor(context, R.color.ds_input_hint_disabled)
    private val animationDurationMs: Long =
        context.resources.getInteger(R.integer.ds_input_hint_animation_duration).toLong()

    private var animator: ValueAnimator? = null

    /**
     * The hint starts expanded, so a first call to expand() does nothing and a first call to
     * collapse() animates.
     */
    private var isExpanded = true

    private var hint: String = ""
    /**
     * Starts false, so every snap or animation uses disabledColor until setEnabled(true) is
     * called, even though the paint is first created with expandedColor.
     */
    private var isEnabled: Boolean = false

    private val expandedBounds = PointF()
    private val collapsedBounds = PointF()

    private var scale: Float = 1f

    private val textPaint: TextPaint = TextPaint(
        Paint.ANTI_ALIAS_FLAG
                or Paint.SUBPIXEL_TEXT_FLAG
    ).also {
        it.color = expandedColor
        it.textAlign = drawer.textAlign
        it.textSize = drawer.hintTextSize
        // Skipped in the layout editor preview, which leaves the paint on its default typeface.
        if (!view.isInEditMode) {
            setFont(it, drawer.expandedFontRes)
        }
    }

    override fun setHint(hint: String) {
        this.hint = hint
    }

    override fun onLayout(editText: TextView) {
        // The collapsed bounds are refreshed even while the hint is expanded, and the update
        // listener reads them on each frame, so a later animation always aims at the latest
        // position.
        val hasRectChanged = drawer.updateCollapsedBounds(collapsedBounds, editText)
        if (hasRectChanged && !isExpanded) {
            val animatorRunning = animator?.isRunning ?: false
            // While an animator runs, its listener already moves the hint, so the hint snaps only
            // when no animator is running, or when system animations are off.
            if (!animatorRunning || !view.areSystemAnimationsEnabled()) {
                setFont(textPaint, drawer.collapsedFontRes)
                scale = scaleCollapsed
                drawer.setCurrentDrawX(collapsedBounds.x)
                drawer.setCurrentDrawY(collapsedBounds.y)
                textPaint.color = if (isEnabled) collapsedColor else disabledColor
                view.invalidate()
            }
        }
        val hasRectExpandedChanged = drawer.updateExpandedBounds(expandedBounds, editText)
        if (hasRectExpandedChanged && isExpanded) {
            val animatorRunning = animator?.isRunning ?: false
            if (!animatorRunning || !view.areSystemAnimationsEnabled()) {
                setFont(textPaint, drawer.expandedFontRes)
                scale = scaleInitial
                drawer.setCurrentDrawX(expandedBounds.x)
                drawer.setCurrentDrawY(expandedBounds.y)
                textPaint.color = if (isEnabled) expandedColor else disabledColor
                view.invalidate()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    override fun draw(canvas: Canvas) {
        drawer.drawText(hint, canvas, scale, textPaint)
    }

    override fun expand() {
        // Repeated calls do nothing, which avoids restarting the animation.
        if (isExpanded) return
        isExpanded = true
        // Cancelling stops two animators from both writing scale and position. The new animation
        // then starts from the full collapsed values, not from the point where the cancelled one
        // stopped.
        animator?.cancel()
        setFont(textPaint, drawer.expandedFontRes)
        val animator = ValueAnimator.ofFloat(scaleCollapsed, scaleInitial).apply {
            duration = animationDurationMs
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                scale = it.animatedValue as Float
                // animatedFraction is the interpolated fraction of this animator; for example,
                // collapsed x 0, expanded x 40 and a fraction of 0.5 give a draw x of 20.
                drawer.setCurrentDrawX(collapsedBounds.x + (expandedBounds.x - collapsedBounds.x) * animatedFraction)
                drawer.setCurrentDrawY(collapsedBounds.y + (expandedBounds.y - collapsedBounds.y) * animatedFraction)
                // When the input is disabled, both ends are disabledColor, so the color stays the
                // same during the animation.
                textPaint.color = ColorEvaluator.evaluate(
                    animatedFraction,
                    if (isEnabled) collapsedColor else disabledColor,
                    if (isEnabled) expandedColor else disabledColor
                )
                view.invalidate()
            }
        }
        this.animator = animator
        animator.start()
    }

    override fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        animator?.cancel()
        setFont(textPaint, drawer.collapsedFontRes)
        val animator = ValueAnimator.ofFloat(scaleInitial, scaleCollapsed).apply {
            duration = animationDurationMs
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                scale = it.animatedValue as Float
                drawer.setCurrentDrawX(expandedBounds.x + (collapsedBounds.x - expandedBounds.x) * animatedFraction)
                drawer.setCurrentDrawY(expandedBounds.y + (collapsedBounds.y - expandedBounds.y) * animatedFraction)
                textPaint.color = ColorEvaluator.evaluate(
                    animatedFraction,
                    if (isEnabled) expandedColor else disabledColor,
                    if (isEnabled) collapsedColor else disabledColor
                )
                view.invalidate()
            }
        }
        this.animator = animator
        animator.start()
    }

    override fun clearAnimations() {
        // end() jumps to the final values, so scale and position settle at the target before the
        // reference is dropped.
        animator?.end()
        animator = null
    }

    /**
     * Resolves a theme attribute to a font resource; if no font is found, the paint keeps its
     * current typeface.
     */
    private fun setFont(textPaint: TextPaint, attribute: Int) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attribute, typedValue, true)
        ResourcesCompat.getFont(context, typedValue.resourceId)?.let { font ->
            textPaint.typeface = font
        }
    }
}
