/*
 * Moshi model that pairs an integer alg with a type string; both are required when read from JSON.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyCredentialParameters(
    @Json(name = "alg")
    val alg: Int,

    @Json(name = "type")
    val type: String
)
