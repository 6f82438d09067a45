/*
 * Maps card_type strings from JSON to card kinds, with UNKNOWN, named unknown, marked by the
 * DefaultValue annotation.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class TrackingCardType {
  @Json(name = "customer_loyalty") CUSTOMER_LOYALTY,
  @Json(name = "driver_loyalty") DRIVER_LOYALTY,
  @Json(name = "custom") CUSTOM,
  @Json(name = "bypass") BYPASS,
  @Json(name = "tax_suppression") TAX_SUPPRESSION,
  @Json(name = "payment_bypass") PAYMENT_BYPASS,

  @DefaultValue @Json(name = "unknown") UNKNOWN,
}
