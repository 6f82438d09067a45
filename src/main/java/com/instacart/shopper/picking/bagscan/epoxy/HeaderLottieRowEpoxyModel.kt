/*
 * Binds a LottieAnimationView from the header_lottie_row layout to a raw Lottie resource and
 * starts it playing on every bind.
 */
package com.instacart.shopper.picking.bagscan.epoxy

import android.animation.ValueAnimator
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.picking.bagscan.impl.R

data class HeaderLottieRowEpoxyModel(@RawRes val lottieRes: Int) : EpoxyViewModel<LottieAnimationView>(R.layout.header_lottie_row) {

    override fun bind(view: LottieAnimationView) {
        super.bind(view)
        view.setAnimation(lottieRes)
        // RESTART with an INFINITE count replays from the first frame each cycle, forever, instead
        // of reversing direction.
        view.repeatMode = ValueAnimator.RESTART
        view.repeatCount = ValueAnimator.INFINITE
        view.playAnimation()
    }
}
