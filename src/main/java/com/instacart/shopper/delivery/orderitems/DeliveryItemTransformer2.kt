package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.delivery.order_items.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.shared.design.v1.ContentRow
import javax.inject.Named

/**
 * Dependencies shared by the row lambdas; deliveryId is injected from the "order_delivery_id"
 * named binding.
 */
class DeliveryItemTransformer2(
    @Named("order_delivery_id") val deliveryId: Long,
    val idsTransformer: IdsTransformerImpl,
    val analyticsApi: AnalyticsApi,
) {
    /**
     * A row whose leading and trailing sides both read from the given row.
     */
    fun toContentRowSpec(row: ContentRow?): ContentRowSpec = ContentRowSpec(ContentRowSpecLambda(row, this))

    /**
     * The footer row, whose leading label is the response's bottom content.
     */
    fun toContentRowSpec(response: GetScreenDetailsResponse): ContentRowSpec =
        ContentRowSpec(TransformerSpecLambda(response, this))
}
