/*
 * Holds a location's name, integer color and optional code.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLocation(
  val name: String,
  val color: Int,
  val code: String?
)
