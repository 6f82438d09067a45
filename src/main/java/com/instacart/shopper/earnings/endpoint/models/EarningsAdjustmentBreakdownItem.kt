/*
 * A breakdown entry with a title that defaults to empty and receipt_line_items, a nullable list of
 * lists of ISEarningsLineItem.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsAdjustmentBreakdownItem(
   @Json(name = "title") val title: String = "",
   @Json(name = "receipt_line_items") val lineItems: List<List<ISEarningsLineItem>>? = null
)
