/*
 * Pairs a product location with a shelf count, both required.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DesiredLocation(
    val location: ProductLocation,
    val countOnShelf: Double
)
