/*
 * A Moshi-serializable pair of order item and warehouse ids, read and written under snake_case
 * JSON keys.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoMetadata(
    @Json(name = "order_item_id")
    val orderItemId: Long,
    @Json(name = "warehouse_id")
    val warehouseId: Long
)
