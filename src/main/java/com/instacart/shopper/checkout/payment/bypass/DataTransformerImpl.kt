/*
 * Holds the injected delivery id and an ids transformer, and defines no behavior of its own.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.ids.proto.IdsTransformerImpl

import javax.inject.Named

class DataTransformerImpl(
    @Named("order_delivery_id")
    val deliveryId: Long,
    val idsTransformer: IdsTransformerImpl,
)
