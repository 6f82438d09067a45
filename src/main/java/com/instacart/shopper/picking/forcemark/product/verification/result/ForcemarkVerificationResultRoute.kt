/*
 * Describes navigation to the result screen as a picking route.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.navigation.Route

data class ForcemarkVerificationResultRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val expectedItem: ISItem,
    val screenContent: ForcemarkVerificationResultScreenContent
) : Route.PickingRoute(
    subPath = "forcemark_product_verification_result",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString()
    ),
    extras = mapOf("item" to expectedItem, "screen_content" to screenContent)
)
