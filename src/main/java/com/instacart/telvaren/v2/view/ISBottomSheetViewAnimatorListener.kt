package com.instacart.telvaren.v2.view

import android.animation.Animator

/**
 * A simple AnimatorListener that marks the bottom sheet as on-screen once the animation ends.
 */
class ISBottomSheetViewAnimatorListener(private val sheetView: ISBottomSheetView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator?) { }

    /**
     * Any end marks the sheet on-screen, including after a cancel, because Animator calls
     * onAnimationEnd after onAnimationCancel.
     */
    override fun onAnimationEnd(animator: Animator?) {
        sheetView.bottomSheetOnScreen = true
    }

    override fun onAnimationCancel(animator: Animator?) { }

    override fun onAnimationStart(animator: Animator?) { }

}
