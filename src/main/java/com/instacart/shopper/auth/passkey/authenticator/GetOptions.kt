/*
 * Holds WebAuthn-style get options read by a generated Moshi adapter, which maps snake_case keys
 * such as rp_id onto camelCase properties.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOptions(
  @Json(name = "challenge") val challenge: String,
  @Json(name = "timeout") val timeout: Long,
  @Json(name = "rp_id") val rpId: String,
  @Json(name = "allow_credentials") val allowCredentials: List<Credential>
)
