/*
 * Holds per-batch item, delivery and SPI counts read from JSON through Moshi, with every field
 * defaulting to zero when its key is absent.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISBatchMetrics(
  @Json(name = "id") val id: Long = 0,
  @Json(name = "item_count") val itemCount: Int = 0,
  @Json(name = "order_delivery_count") val orderDeliveryCount: Int = 0,
  @Json(name = "shopping_spi") val shoppingSpi: Int = 0,
  @Json(name = "picked_item_count") val pickedItemCount: Int = 0,
  @Json(name = "checkout_spi") val checkoutSpi: Int = 0,
  @Json(name = "total_spi") val totalSpi: Int = 0
)
