/*
 * Moshi-generated JSON body for adding an item to a batch delivery; workUnitId may be null.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddItemRequest(
    val batchId: Long,
    val deliveryId: Long,
    val workUnitId: Long?,
    val item: ItemInfo,
    val pickingSummary: PickingSummaryData
)
