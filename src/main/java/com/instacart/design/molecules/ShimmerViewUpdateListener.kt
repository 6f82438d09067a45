package com.instacart.design.molecules

import android.animation.ValueAnimator
import android.view.View
import com.belritra.datacapture.barcode.internal.module.count.ui.status.ShimmerView

/**
 * Forwards each animation update to the status view.
 */
class ShimmerViewUpdateListener(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The view must be a ShimmerView instance; any other type throws ClassCastException here.
        (view as ShimmerView).onShimmerUpdate(animation)
    }
}
