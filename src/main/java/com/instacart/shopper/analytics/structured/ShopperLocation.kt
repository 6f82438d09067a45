/*
 * Shopper latitude and longitude as one value, compared field by field.
 */
package com.instacart.shopper.analytics.structured

data class ShopperLocation(
  val shopperLocationLatitude: Double,
  val shopperLocationLongitude: Double,
)
