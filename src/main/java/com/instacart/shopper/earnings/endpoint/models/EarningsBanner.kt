/*
 * Moshi model for an earnings banner: required title, optional subtitle and deeplink URL, handled
 * by EarningsBannerJsonAdapter.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsBanner(
        @Json(name = "title")
        val title: String,

        @Json(name = "subtitle")
        val subtitle: String?,

        @Json(name = "deeplink_url")
        val deepLinkUrl: String?
)
