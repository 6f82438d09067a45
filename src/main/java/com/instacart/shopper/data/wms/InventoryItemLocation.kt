/*
 * Records a quantity and expiration dates at a location; product, location and inventory item may
 * be null.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InventoryItemLocation(
    val product: ProductDetails?,
    val location: ProductLocation?,
    val inventoryItem: InventoryItem?,
    val quantity: Double,
    val expirationDates: List<Date>
)
