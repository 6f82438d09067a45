/*
 * Shows three small round bubbles in a row whose opacity pulses in turn as a loading indicator.
 * The attribute constructor reads the sizing attribute, builds the bubbles and builds one looping
 * AnimatorSet of three 300 ms steps. The animation starts when the view is attached or made
 * visible, and it is cancelled when the view is detached or hidden. The bubbles have no background
 * until setBubbleColor is called, so the alpha updates have nothing to act on before that.
 */
package com.instacart.design.molecules.button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.instacart.design.icon.R
import kotlin.math.roundToInt

internal class LoadingView : LinearLayout {

    /**
     * Only this constructor runs init, which creates the bubbles and the animation used by the
     * lifecycle overrides.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context)

    enum class Sizing {
        Standard,
        Small
    }

    lateinit var bubble1: View
    lateinit var bubble2: View
    lateinit var bubble3: View

    private var bubbleColor: Int? = null

    /**
     * View already declares getAnimation(), which returns an Animation, so the JVM getter is
     * renamed to avoid clashing with it.
     */
    @get:JvmName("getAnimation_2")
    lateinit var animation: AnimatorSet
    internal var sizing: Sizing = Sizing.Standard

    internal fun init(context: Context, attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)

        // An unset attribute reads as 0 (Standard), and any other value selects Small.
        sizing = if (ta.getInt(R.styleable.LoadingView_sizing, 0) == 0)
            Sizing.Standard
        else
            Sizing.Small

        ta.recycle()

        // The dp gap between bubbles is converted to pixels: at density 2 it is 16 px for Standard
        // and 6 px for Small.
        val bubbleMarginSize = when (sizing) {
            Sizing.Standard -> (8 * context.resources.displayMetrics.density).roundToInt()
            Sizing.Small -> (3 * context.resources.displayMetrics.density).roundToInt()
        }

        // The first bubble gets no margin, so the spacing falls only between bubbles.
        bubble1 = bubbleView(0)
        bubble2 = bubbleView(bubbleMarginSize)
        bubble3 = bubbleView(bubbleMarginSize)

        val animation = AnimatorSet()
        // Each step brightens the next bubble from alpha 127 to 255 while dimming the current one:
        // bubble 2 in fade1, bubble 3 in fade2, bubble 1 in fade3, giving a 900 ms cycle.
        val fade1 = AnimatorSet().apply {
            playTogether(
                alphaAnimator(bubble1, 255, 127),
                alphaAnimator(bubble2, 127, 255),
                alphaAnimator(bubble3, 127, 127)
            )
            duration = 300
        }
        val fade2 = AnimatorSet().apply {
            playTogether(
                alphaAnimator(bubble1, 127, 127),
                alphaAnimator(bubble2, 255, 127),
                alphaAnimator(bubble3, 127, 255)
            )
            duration = 300
        }
        val fade3 = AnimatorSet().apply {
            playTogether(
                alphaAnimator(bubble1, 127, 255),
                alphaAnimator(bubble2, 127, 127),
                alphaAnimator(bubble3, 255, 127)
            )
            duration = 300
        }

        animation.playSequentially(fade1, fade2, fade3)
        // Restarts the sequence when it ends so the bubbles keep pulsing until cancelled
        animation.addListener(object : Animator.AnimatorListener {

            // Cancelling an AnimatorSet also fires onAnimationEnd, and this flag keeps that end
            // from restarting the loop.
            private var cancelled = false

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationStart(animation: Animator) {
                // Resets the flag so that a start after a cancel loops again.
                cancelled = false
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        this.animation = animation
    }

    private fun bubbleView(leftMargin: Int): View {
        // Bubbles are 12 dp or 6 dp squares; the oval drawable makes them appear round.
        val size = when (sizing) {
            Sizing.Standard -> 12
            Sizing.Small -> 6
        }.let { (it * context.resources.displayMetrics.density).roundToInt() }
        return View(context).also {
            addView(it, LayoutParams(size, size).also {
                it.leftMargin = leftMargin
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animation.start()
    }

    override fun onDetachedFromWindow() {
        animation.cancel()
        super.onDetachedFromWindow()
    }

    fun setBubbleColor(bubbleColor: Int) {
        // The drawables are rebuilt only when the colour actually changes, which avoids swapping
        // backgrounds on repeated calls with the same value.
        if (this.bubbleColor == null || this.bubbleColor != bubbleColor) {
            this.bubbleColor = bubbleColor
            bubble1.background = bubbleDrawable(bubbleColor)
            bubble2.background = bubbleDrawable(bubbleColor)
            bubble3.background = bubbleDrawable(bubbleColor)
        }
    }

    /**
     * Keeps the animation running only while the view is VISIBLE; both INVISIBLE and GONE cancel
     * it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            animation.start()
        } else {
            animation.cancel()
        }
    }

    companion object {
        private fun alphaAnimator(view: View, from: Int, to: Int): ValueAnimator {
            // Writes each animated value straight to the view's current background alpha, and the
            // update is skipped while the background is null.
            return ValueAnimator.ofInt(from, to).also { va ->
                va.addUpdateListener { valueAnimator ->
                    view.background?.alpha = valueAnimator.animatedValue as Int
                }
            }
        }

        private fun bubbleDrawable(color: Int): ShapeDrawable {
            return ShapeDrawable(OvalShape()).also {
                // SRC_IN keeps the oval's shape and paints it entirely in the given colour.
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
