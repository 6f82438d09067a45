/*
 * Maps storage temperature codes to constants, e.g. "chilled" to REFRIGERATED and "room" to SHELF;
 * UNCATEGORIZED alone has no JSON name but carries DefaultValue.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class StorageTemp {
  @DefaultValue(reportType = DefaultValueReportType.NONE) UNCATEGORIZED,
  @Json(name = "frozen") FROZEN,
  @Json(name = "chilled") REFRIGERATED,
  @Json(name = "room") SHELF,
  @Json(name = "heated") HOT;
}
