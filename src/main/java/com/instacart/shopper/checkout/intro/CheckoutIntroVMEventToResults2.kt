/*
 * Maps a delivery-finished event to a delivery-finished result; only the event's deliveryId is
 * carried over and nothing else is read.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMEventToResults2
    : Function<CheckoutIntroEvent.DeliveryFinished, CheckoutIntroResult.DeliveryFinished> {
    override fun apply(t: CheckoutIntroEvent.DeliveryFinished): CheckoutIntroResult.DeliveryFinished {
        return CheckoutIntroResult.DeliveryFinished(t.deliveryId)
    }
}
