/*
 * Handles the standard-checkout event by applying the skip-payment fallback to this delivery's
 * settings. A Finish effect with resultOk true is emitted only after that update completes; if the
 * update errors, the error goes downstream instead.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StartStandardCheckoutHandler(private val vm: Shop2BagVM) : Function<Shop2BagEvent.StartStandardCheckout, Observable<Shop2BagResult>> {
    override fun apply(t: Shop2BagEvent.StartStandardCheckout): Observable<Shop2BagResult> {
        return vm.deliveryRepo
            .updateDeliverySetting(
                deliverySettingsUpdate = DeliverySettingsUpdateSkipPaymentFallback(),
                deliveryId = vm.deliveryId
            )
            .andThen(
                Observable.just(Shop2BagResult.Effect(Shop2BagEffect.Finish(resultOk = true)))
            )
    }
}
