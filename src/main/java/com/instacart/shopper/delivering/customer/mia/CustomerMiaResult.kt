/*
 * Defines every outcome the customer MIA MVI flow can emit as one sealed hierarchy, so a `when`
 * over it can cover all cases. Each subclass carries only the data for one kind of update, such as
 * a full screen load, a timer tick or a replaced section list.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.OmegaStateDelivery

sealed class CustomerMiaResult : MviResult() {
    data class ScreenLoad(
        val delivery: ISOrderDelivery,
        val sections: List<Section>,
        val meta: OmegaStateDelivery.MetaDelivery,
        val deliveringOrderDelivery: DeliveringOrderDelivery
    ) : CustomerMiaResult()

    /**
     * This is a plain class rather than a data class, so two instances are equal only when they
     * are the same object.
     */
    class SheetGoBack : CustomerMiaResult()

    /**
     * Carries the footer button text and enabled flag, together with the delivery it applies to.
     */
    data class Timer(
        val btnText: String,
        val isEnabled: Boolean,
        val delivery: ISOrderDelivery
    ) : CustomerMiaResult()

    data class Effect(val effect: CustomerMiaEffect) : CustomerMiaResult()
    data class Error(val throwable: Throwable?) : CustomerMiaResult()
    data class SectionClicked(val sections: ArrayList<Section>) : CustomerMiaResult()
    data class FooterClicked(val modalSheetDelegate: SheetDelegate) : CustomerMiaResult()
}
