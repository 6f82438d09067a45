/*
 * Switches a text view's line limit between a collapsed count and no limit, animating height over
 * a duration read from layout attributes. expand lifts the limit first and measures the full
 * height. collapse computes the collapsed height from the text layout and applies the limit only
 * at the end. Both go through animateHeight, which cancels any running animation and restores
 * WRAP_CONTENT when done.
 */
package com.telvaren.coreui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.instacart.design.view.DesignTextView
import com.telvaren.coreui.R

/**
 * A text view that shows its first lines while collapsed and all of its text while expanded,
 * animating its height between the two over the animation_duration attribute.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : DesignTextView(context, attrs, 0) {

    var expanded: Boolean = false
        private set

    private val animationDuration: Long
    private val collapsedMaxLines: Int
    private var animator: ValueAnimator? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
        // Without the attribute the duration is 300 ms. The TypedArray is recycled once read.
        animationDuration = ta.getInt(R.styleable.ExpandableTextView_animation_duration, DEFAULT_DURATION).toLong()
        ta.recycle()
        // A layout without maxLines collapses to the default line count.
        collapsedMaxLines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else DEFAULT_COLLAPSED_LINES
        maxLines = collapsedMaxLines
    }

    fun toggle() {
        if (expanded) collapse() else expand()
    }

    fun expand() {
        if (expanded) return
        expanded = true
        val startHeight = height
        maxLines = Int.MAX_VALUE
        // The width stays fixed and the height is unbounded, so measuredHeight is the height of
        // every line at the current width.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        animateHeight(startHeight, measuredHeight) {}
    }

    fun collapse() {
        if (!expanded) return
        expanded = false
        val startHeight = height
        val lines = minOf(collapsedMaxLines, lineCount)
        val endHeight = layout?.getLineTop(lines)?.plus(compoundPaddingTop + compoundPaddingBottom) ?: startHeight
        // The limit applies only after shrinking, so every line stays drawn while the height
        // falls.
        animateHeight(startHeight, endHeight) { maxLines = collapsedMaxLines }
    }

    private fun animateHeight(from: Int, to: Int, onEnd: () -> Unit) {
        animator?.cancel()
        // With no layout params there is no height to animate, so the end step runs at once.
        if (layoutParams == null) {
            onEnd()
            return
        }
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = animationDuration
            addUpdateListener {
                layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                    // Returning to WRAP_CONTENT lets later text changes resize the view instead of
                    // keeping the last animated height.
                    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                }
            })
            start()
        }
    }

    private companion object {
        const val DEFAULT_DURATION = 300
        const val DEFAULT_COLLAPSED_LINES = 3
    }
}
