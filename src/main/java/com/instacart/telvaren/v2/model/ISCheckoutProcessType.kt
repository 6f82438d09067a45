/*
 * Lists the kinds of checkout process, each mapped to the JSON string given in its @Json
 * annotation.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class ISCheckoutProcessType {
  @Json(name = "payment_bypass") PAYMENT_BYPASS,
  @Json(name = "checkout_bypass") CHECKOUT_BYPASS,
  @Json(name = "in_store") IN_STORE,
  @Json(name = "bypass_push") BYPASS_PUSH,
  @Json(name = "bypass_pull") BYPASS_PULL,
  @Json(name = "kroger_bypass") KROGER_BYPASS,
  @Json(name = "kroger_in_store") KROGER_IN_STORE,
  @Json(name = "bjs_bypass") BJS_BYPASS,
  @Json(name = "schnucks_in_store") SCHNUCKS_IN_STORE,
  @Json(name = "albertsons_bypass") ALBERTSONS_BYPASS,
  @Json(name = "publix_bypass") PUBLIX_BYPASS,
  @Json(name = "wegmans_bypass") WEGMANS_BYPASS,
  @Json(name = "aldi_bypass") ALDI_BYPASS,
  @DefaultValue UNKNOWN
}
