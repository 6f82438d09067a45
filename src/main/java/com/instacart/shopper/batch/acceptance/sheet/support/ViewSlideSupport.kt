/*
 * Slides a sheet view up by animating its vertical translation from its own height to zero. The
 * class is its own animator listener, so ending or cancelling the animation returns state to
 * DEFAULT. While state is SLIDING, new requests are ignored, so only one slide runs at a time.
 * slideData keeps the view, timing data and starting y, and its callback runs when the animation
 * ends.
 */
package com.instacart.shopper.batch.acceptance.sheet.support

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetView

class ViewSlideSupport : Animator.AnimatorListener {

    enum class Direction {
        UP, DOWN
    }

    enum class State {
        DEFAULT, SLIDING
    }

    data class SlideData(
        val view: BatchListSheetView,
        val animationData: AnimationData,
        val originalYPosition: Float
    )

    var state: State = State.DEFAULT

    var slideData: SlideData? = null

    override fun onAnimationRepeat(animation: Animator) { /* no-op */ }

    override fun onAnimationEnd(animation: Animator) {
        state = State.DEFAULT
        slideData?.animationData?.onAnimationFinished?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        state = State.DEFAULT
    }

    override fun onAnimationStart(animation: Animator) { /* no-op */ }

    fun slideUp(view: BatchListSheetView, data: AnimationData) {
        val direction = Direction.UP
        // Drops overlapping requests, so the view keeps its first animation.
        if (state == State.SLIDING) return
        state = State.SLIDING

        this.slideData = SlideData(view, data, view.y)
        val height = view.height.toFloat()
        // With direction fixed to UP, only this branch runs. A view 300 px tall starts shifted 300
        // px down and eases back to its laid-out position.
        val animator = when (direction) {
            ViewSlideSupport.Direction.UP -> ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                height,
                0f
            )
            ViewSlideSupport.Direction.DOWN -> ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                height
            )
        }

        animator.duration = data.duration
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(this)
        animator.start()
    }

}
