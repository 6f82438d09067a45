/*
 * JSON payload with a required PIN and parent token and an optional batch id.
 */
package com.instacart.shopper.partner_pick

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickSignInRequestBody(
  @Json(name = "associate_pin") val associatePin: String,
  @Json(name = "parent_account_token") val parentAccountToken: String,
  @Json(name = "batch_id") val batchId: Long?,
)
