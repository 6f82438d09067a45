/*
 * Carries the two required strings, attestationObject and clientDataJSON, sent when registering a
 * passkey.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPasskeyParams(
    @Json(name = "attestationObject") val attestationObject: String,
    @Json(name = "clientDataJSON") val clientDataJson: String
)
