/*
 * Immutable Moshi model of a credential reference, with required type and id strings and an
 * optional transports list that defaults to null.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyCredential(
    @Json(name = "type")
    val type: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "transports")
    val transports: List<String>? = null
)
