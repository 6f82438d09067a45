/*
 * Holds a banner's required title plus an optional overline, subtitle rows read from the JSON key
 * "lines", and a deep link URL.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsDebitCardBanner(
    @Json(name = "title")
    val title: String,
    @Json(name = "overline")
    val overline: String?,
    @Json(name = "lines")
    val subtitleRows: List<String>?,
    @Json(name = "deeplink_url")
    val deepLinkUrl: String?
)
