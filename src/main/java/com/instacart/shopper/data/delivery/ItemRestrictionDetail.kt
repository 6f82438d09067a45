/*
 * Describes one restricted item type with its minimum age and the order item ids it applies to.
 * The adapter requires all three JSON keys.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemRestrictionDetail(
    @JvmField @Json(name = "restricted_item_type") val restrictedItemType: String,
    @JvmField @Json(name = "minimum_age") val minimumAge: Int,
    @JvmField @Json(name = "order_item_ids") val orderItemIds: List<Long>,
)
