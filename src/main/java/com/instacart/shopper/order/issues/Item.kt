/*
 * One item in an issue, with name, description and image URL all required, read from snake_case
 * JSON keys.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
  @Json(name = "item_name")
  val itemName: String,
  @Json(name = "item_description")
  val itemDescription: String,
  @Json(name = "item_image_url")
  val itemImageURL: String
)
