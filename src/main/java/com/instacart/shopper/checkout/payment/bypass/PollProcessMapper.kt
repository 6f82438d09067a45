/*
 * Converts one polled CheckoutProcess into its tracking card, wiring deeplink clicks back to the
 * view model. It emits nothing when the process or its card maps to null, so that poll adds no
 * card downstream.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.rpc.toClientModel
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class PollProcessMapper(
    private val vm: CheckoutPaymentBypassVM
) : Function<CheckoutProcess, ObservableSource<out ISTrackingCard>> {
    override fun apply(t: CheckoutProcess): ObservableSource<out ISTrackingCard> {
         t.toClientModel(
            idsTransformer = vm.idsTransformer,
            deeplinkClickHandler = PollProcessDeeplinkHandler(vm = vm),
        )
            ?.trackingCard
            ?.let { card -> return Observable.just(card) }

        return Observable.empty()
    }
}
