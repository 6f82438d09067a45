/*
 * Holds four required, non-null strings, each mapped by its @Json annotation to a snake_case JSON
 * key of the same meaning.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssertionObject(
    @Json(name = "authenticator_data")
    val authenticatorData: String,
    @Json(name = "client_data_json")
    val clientDataJson: String,
    @Json(name = "signature")
    val signature: String,
    @Json(name = "user_handle")
    val userHandle: String
)
