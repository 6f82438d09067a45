/*
 * Moshi-serialized record of three nullable strings, read from the JSON keys t, r and signature.
 */
package com.instacart.shopper.commando

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandoResult(
    @Json(name = "t")
    val timestampString: String?,
    @Json(name = "r")
    val random: String?,
    @Json(name = "signature")
    val sig: String?
)
