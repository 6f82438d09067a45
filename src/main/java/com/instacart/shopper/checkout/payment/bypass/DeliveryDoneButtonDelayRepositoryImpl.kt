package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.delivery.OrderDeliveryApi
import io.reactivex.rxjava3.core.Completable

import javax.inject.Named

/**
 * Holds the delivery id bound under order_delivery_id together with the delivery API.
 */
class DeliveryDoneButtonDelayRepositoryImpl(
    @Named("order_delivery_id")
    val deliveryId: Long,
    val orderDeliveryApi: OrderDeliveryApi,
) {
    /**
     * Stores that the done button's delay has run for the given seconds on this delivery's
     * settings; a smaller value than the one stored leaves it as it is.
     */
    fun onDurationElapsed(seconds: Long): Completable =
        orderDeliveryApi.updateDeliverySetting(OnDurationElapsedTransform(seconds), deliveryId)
}
