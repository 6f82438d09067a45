/*
 * JSON response holding one required string, the associate_oauth_token.
 */
package com.instacart.shopper.partner_pick

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickSignInResponse(
  @Json(name = "associate_oauth_token") val associateOauthToken: String
)
