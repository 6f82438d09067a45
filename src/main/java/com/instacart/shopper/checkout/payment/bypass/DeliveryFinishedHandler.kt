/*
 * Stamps the delivery's client settings with a checkout-completed time, then emits a single
 * Finished effect. A failed update is turned into completion, so the Finished effect is still
 * emitted.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.Date

class DeliveryFinishedHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<Unit, ObservableSource<CheckoutPaymentBypassResult.Effect>> {

    override fun apply(t: Unit): Observable<CheckoutPaymentBypassResult.Effect> {
        // The time is captured when apply runs, before the settings update is subscribed.
        val completedAt = Date()
        val activateBatchTask = vm.deliveryRepo.updateDeliverySetting(
            CompletedAtSettingsUpdate(
                completedAt
            ), vm.deliveryId
        )
        return activateBatchTask.onErrorComplete()
            .andThen(
                Observable.just(
                    CheckoutPaymentBypassResult.Effect(CheckoutPaymentBypassEffect.Finished)
                )
            )
    }
}
