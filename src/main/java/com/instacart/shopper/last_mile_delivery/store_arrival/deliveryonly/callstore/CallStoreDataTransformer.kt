package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Has no body; it only holds the injected idsTransformer.
 */
class CallStoreDataTransformer(
    val idsTransformer: IdsTransformerImpl
)
