/*
 * Wraps the options object found under the JSON key "get_options".
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyRequestOptionsData(
    @Json(name = "get_options") val getOptions: GetOptions
)
