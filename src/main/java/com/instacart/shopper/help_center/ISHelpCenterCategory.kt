package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a single category of articles to be displayed in Help Center
 *
 * @param id unique identifier for the category, used in requests for articles in the category
 * @param title string to be displayed in Help Center representing the category
 */
@JsonClass(generateAdapter = true)
data class ISHelpCenterCategory(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String
)
