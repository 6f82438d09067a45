/*
 * Binds the promotions card view: each call builds a fresh ISEarningsPromotionsBtn whose click
 * listener sends EarningsPromotionsClicked to the event receiver, then binds it onto the given
 * layout.
 */
package com.instacart.shopper.earnings.landing.compose

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.ISEarningsPromotionsBtn

internal class PromotionButtonBinder(
    private val eventReceiver: (EarningsEvent) -> Unit
) : (ConstraintLayout) -> Unit {

    override fun invoke(layout: ConstraintLayout) {
        ISEarningsPromotionsBtn().apply {
            onClickListener = View.OnClickListener { eventReceiver(EarningsEvent.EarningsPromotionsClicked) }
        }.bind(layout)
    }

}
