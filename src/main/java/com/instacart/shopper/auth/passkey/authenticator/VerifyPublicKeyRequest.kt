/*
 * Pairs a string id with an AssertionObject, serialized under the JSON keys id and
 * assertion_object.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPublicKeyRequest(
    @Json(name = "id") val id: String,
    @Json(name = "assertion_object") val assertionObject: AssertionObject
)
