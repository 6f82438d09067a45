/*
 * Maps the JSON strings warn and block to WARNING and BLOCKING.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json

enum class ReplacementValidationStatus {
  @Json(name = "warn") WARNING,
  @Json(name = "block") BLOCKING,
}
