package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.delivery.OrderDeliveryApi

import javax.inject.Named

/**
 * Holds the delivery id bound under order_delivery_id together with the delivery API.
 */
class DeliveryDoneButtonDelayRepositoryImpl(
    @Named("order_delivery_id")
    val deliveryId: Long,
    val orderDeliveryApi: OrderDeliveryApi,
)
