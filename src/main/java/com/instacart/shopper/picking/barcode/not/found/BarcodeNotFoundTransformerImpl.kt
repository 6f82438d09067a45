/*
 * Turns footer buttons on the barcode-not-found screen into screen events. Only the button's
 * action picks the event kind, and its analytics event name goes into the event.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ButtonAction
import javax.inject.Named

class BarcodeNotFoundTransformerImpl(
    @Named("shopper_order_item_id") val shopperOrderItemId: Long,
    val currencyUtil: CurrencyUtil,
) {

    /**
     * A force-mark button starts force marking; every other footer button goes back.
     */
    fun toEvent(button: Button): BarcodeNotFoundEvent =
        when (button.buttonAction) {
            // The analytics event name passes through unchanged, so either event kind reports
            // under the tapped button's own name.
            ButtonAction.FORCE_MARK_FLOW -> BarcodeNotFoundEvent.ForceMarkClick(button.analyticsEventName)
            else -> BarcodeNotFoundEvent.BackClick(button.analyticsEventName)
        }
}
