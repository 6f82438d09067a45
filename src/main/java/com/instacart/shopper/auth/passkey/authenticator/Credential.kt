/*
 * Holds a credential's required id and type strings under matching JSON keys.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credential(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
)
