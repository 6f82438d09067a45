/*
 * Holds a receipt's title, file name and text content. Each is a required, non-null string in
 * JSON.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavableReceipt(
    @Json(name = "title") val title: String,
    @Json(name = "filename") val filename: String,
    @Json(name = "content") val content: String,
)
