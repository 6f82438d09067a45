package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StartStandardCheckoutHandler(private val vm: Shop2BagVM) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as Shop2BagEvent.StartStandardCheckout
        // Resets the skip-payment fallback setting to 0, then finishes with success. If the update
        // fails, Finish is never emitted.
        return vm.deliveryRepo
            .updateDeliverySetting(
                update = DeliverySettingsUpdateSkipPaymentFallback(),
                deliveryId = vm.deliveryId
            )
            .andThen(
                Observable.just(Shop2BagResult.Effect(Shop2BagEffect.Finish(isSuccess = true)))
            )
    }
}
