/*
 * Models a JSON object with a required string id and an optional string name.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyCredentialRpEntity(@Json(name = "id") val id: String, @Json(name = "name") val name: String?)
