/*
 * Carries four string fields that Moshi maps to and from JSON keys; only clientDataJson's key
 * differs, in capitalization: clientDataJSON.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPublicKeyParams(
    @Json(name = "clientDataJSON") val clientDataJson: String,
    @Json(name = "authenticatorData") val authenticatorData: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "userHandle") val userHandle: String
)
