/*
 * Identifies an inventory item by retailer id and SKU string.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryItem(
    val retailerId: Long,
    val sku: String
)
