/*
 * Holds a product's display name, size and image URL, all required.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails(
  val displayName: String,
  val displaySize: String,
  val imageUrl: String
)
