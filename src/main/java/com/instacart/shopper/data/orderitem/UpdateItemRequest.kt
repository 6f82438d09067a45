/*
 * Carries the three ids and the operation for an item update, serialized through a Moshi-generated
 * adapter.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateItemRequest(
    val batchId: Long,
    val deliveryId: Long,
    val shopperOrderItemId: Long,
    val operation: UpdateOperation,
)
