/*
 * Records how an item was picked: the delivered quantity and optional weight, when and how it was
 * picked, its scans and chosen preferences, and an optional cart bin.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import java.time.Instant

data class PickingSummary(
    val deliveredQuantity: Long,
    val deliveredWeight: Double?,
    val pickedAt: Instant,
    val pickedVia: String,
    val scans: List<ISOrderItemScan>,
    val cartBinCode: String? = null,
    val pickedPreferences: List<ItemAttributePreference>
)
