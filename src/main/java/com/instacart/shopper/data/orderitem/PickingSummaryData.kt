/*
 * Record of how an order item was picked: delivered quantity and optional weight, pick time and
 * method, scans, chosen preferences and an optional bin assignment.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class PickingSummaryData(
    val deliveredQuantity: Long,
    val deliveredWeight: Double?,
    val pickedAt: Instant,
    val pickedVia: ISOrderItem.OrderItemSetVia,
    val scans: List<ISOrderItemScan>,
    val pickedPreferences: List<ItemAttributePreference>,
    val binAssignment: BinAssignment?
)
