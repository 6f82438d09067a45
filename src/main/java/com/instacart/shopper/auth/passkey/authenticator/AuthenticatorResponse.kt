package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generic class to represent an authenticator response, holding an id and type.
 *
 * @param <T> The specific type of the authenticator response.
 * @property id The unique identifier for the authenticator response.
 * @property type The type of the authenticator response.
 * @property rawId The raw identifier for the authenticator response.
 * @property response The specific authenticator response of type [T].
 */
@JsonClass(generateAdapter = true)
data class AuthenticatorResponse<T>(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "rawId")
    val rawId: String,
    @Json(name = "response")
    val response: T
)
