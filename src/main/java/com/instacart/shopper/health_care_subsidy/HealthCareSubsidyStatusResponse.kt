/*
 * Holds the subsidy status payload for the generated adapter: showBackButton and body are
 * required, while title, image, help link and primary action may be null.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthCareSubsidyStatusResponse(
    @Json(name = "show_back_button")
    val showBackButton: Boolean,
    @Json(name = "title")
    val title: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "body")
    val body: String,
    @Json(name = "help_article_url")
    val helpArticleUrl: String?,
    @Json(name = "primary_action")
    val primaryAction: PrimaryAction?,
)
