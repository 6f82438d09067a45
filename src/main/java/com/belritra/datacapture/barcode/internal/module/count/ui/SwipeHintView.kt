/*
 * Stacks three images vertically and fades each from opaque to transparent in an endless loop,
 * staggered so the fade seems to travel up or down. Attaching to a window starts the loop and
 * detaching cancels it. Each fade's end action starts the next fade of the same view, so the loop
 * runs until an animator is cancelled, because a cancel skips the end action.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

@SuppressLint("ViewConstructor")
internal class SwipeHintView(context: Context) : LinearLayout(context) {

    companion object {
        /**
         * Both margins come from negative dp inputs to pxFromDp and become the top margins of the
         * middle and bottom images.
         */
        private val topMargin = (-2).pxFromDp()
        private val lowerMargin = (-5).pxFromDp()
    }

    private val topImage: ImageView
    private val middleImage: ImageView
    private val bottomImage: ImageView

    var topAnimator: ViewPropertyAnimator? = null
    var middleAnimator: ViewPropertyAnimator? = null
    var bottomAnimator: ViewPropertyAnimator? = null

    /**
     * Only restartAnimations reads this, so a change takes effect at the next restart or attach.
     */
    var direction = SwipeHintDirection.UP

    init {
        orientation = VERTICAL
        topImage = ImageView(context).also(::addView)
        middleImage = ImageView(context).apply {
            layoutParams = LayoutParams(-1, -2).apply {
                setMargins(0, topMargin, 0, 0)
            }
        }.also(::addView)
        bottomImage = ImageView(context).apply {
            layoutParams = LayoutParams(-1, -2).apply {
                setMargins(0, lowerMargin, 0, 0)
            }
        }.also(::addView)
    }

    fun restartAnimations() {
        topAnimator?.cancel()
        middleAnimator?.cancel()
        bottomAnimator?.cancel()

        // For UP, the bottom image starts at 0 ms, the middle at 333 ms and the top at 667 ms, so
        // the fades run from bottom to top. Any other direction swaps the top and bottom delays.
        val topDelay = if (direction == SwipeHintDirection.UP) {
            667L
        } else {
            0L
        }

        val bottomDelay = if (direction == SwipeHintDirection.UP) {
            0L
        } else {
            667L
        }

        topAnimator = topImage.startFade(topDelay)
        middleAnimator = middleImage.startFade(333L)
        bottomAnimator = bottomImage.startFade(bottomDelay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topAnimator?.cancel()
        middleAnimator?.cancel()
        bottomAnimator?.cancel()
        topAnimator = null
        middleAnimator = null
        bottomAnimator = null
    }

    /**
     * Resets alpha to 1 and fades linearly to 0 over 1667 ms. Every later cycle has no delay and
     * the same length, so the first delays keep the images staggered. For example, the top image
     * under UP starts at 667, 2334 and 4001 ms.
     */
    private fun View.startFade(delay: Long): ViewPropertyAnimator = apply {
        alpha = 1f
    }.animate().setDuration(1667L)
        .setInterpolator(LinearInterpolator())
        .alpha(0f)
        .setStartDelay(delay)
        .withEndAction {
            onFadeEnded(this@startFade)
        }.also {
            it.start()
        }

    private fun onFadeEnded(view: View) {
        view.startFade(0)
    }
}
