package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import javax.inject.Named

/**
 * Dependencies shared by the row lambdas; deliveryId is injected from the "order_delivery_id"
 * named binding.
 */
class DeliveryItemTransformer2(
    @Named("order_delivery_id") val deliveryId: Long,
    val idsTransformer: IdsTransformerImpl,
    val analyticsApi: AnalyticsApi,
)
