/*
 * Carries a server outage response parsed by a generated Moshi adapter. Every field is nullable,
 * and the JSON names t, r and signature map to timestampString, random and sig.
 */
package com.instacart.shopper.data.health.serveroutage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerOutageResult(
    @Json(name = "t") val timestampString: String?,
    @Json(name = "r") val random: String?,
    @Json(name = "signature") val sig: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "level") val level: String?
)
