/*
 * Models the item search response for Moshi, mapping the "items" and "items_invalid_statuses"
 * keys; either key may be absent, leaving an empty list.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ValidationMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISItemSearchContainer(
  @Json(name = "items")
  val items: List<ISItem> = emptyList(),
  @Json(name = "items_invalid_statuses")
  val validationMessages: List<ValidationMessage> = emptyList(),
)
