/*
 * Holds one order item's deliver and remove quantities, status and display text as a Serializable
 * value.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * These Json names are the keys CheckoutItemRefundJsonAdapter reads and writes, and only
 * orderItemId and itemStatus are required there.
 */
@JsonClass(generateAdapter = true)
data class CheckoutItemRefund(
    @Json(name = "order_item_id") val orderItemId: Long,
    @Json(name = "quantity_to_deliver") val quantityToDeliver: Int?,
    @Json(name = "weight_to_deliver") val weightToDeliver: Double?,
    @Json(name = "quantity_to_remove") val quantityToRemove: Double?,
    @Json(name = "item_status") val itemStatus: ISOrderItem.OrderItemStatus,
    @Json(name = "display_string") val displayString: String?,
) : Serializable
