/*
 * Tells whether all of a batch's deliveries have a canceled checkout.
 */
package com.instacart.shopper.checkout.bypass.action_required

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.data.batch.ISBatch

fun ISBatch.bypassCanceled(): Boolean {
    // An empty orderDeliveries returns true, and a delivery with a null checkoutProcess makes the
    // result false.
    return orderDeliveries.all {
        it.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.CANCELED
    }
}
