/*
 * Lists the replacement kinds, each read from and written to JSON under its snake_case @Json name.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json

enum class OrderItemReplacementType {

	@Json(name = "customer_selected")
  CUSTOMER_SELECTED,

	@Json(name = "high_confidence")
	HIGH_CONFIDENCE,

	@Json(name = "low_confidence")
	LOW_CONFIDENCE
}
