/*
 * Lists stock states whose JSON codes match their value strings, e.g. "L" reads as LOW_STOCK; only
 * NOT_TRACKED carries the DefaultValue annotation.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class StockLevel(val value: String) {
  @Json(name = "A") AVAILABLE("A"),
  @Json(name = "L") LOW_STOCK("L"),
  @Json(name = "O") OUT_OF_STOCK("O"),
  @Json(name = "N") @DefaultValue(reportType = DefaultValueReportType.NONE) NOT_TRACKED("N")
}
