/*
 * Fills the error property of ISEarningsBalance; message is required, while title and url may be
 * null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISEarningsBalanceError(
    @Json(name = "message") val message: String,
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?
)
