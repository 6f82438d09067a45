/*
 * Report form text read by a Moshi generated adapter from snake_case keys; only submit_url may be
 * null or missing.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Report(
    @Json(name = "title") val title: String,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "footnote") val footnote: String,
    @Json(name = "submit_title") val submitTitle: String,
    @Json(name = "submit_url") val submitURL: String?
)
