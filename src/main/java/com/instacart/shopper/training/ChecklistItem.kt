/*
 * Declares the checklist entry model that Moshi maps from snake_case JSON keys. Each property has
 * a default, so a missing key falls back to an empty title, null or false.
 */
package com.instacart.shopper.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistItem(
        @Json(name = "title")
        val title: String = "",
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "link")
        val link: String? = null,
        @Json(name = "content_data")
        val contentData: ContentData? = null,
        @Json(name = "toggle")
        val toggleData: ToggleData? = null,
        @Json(name = "completed")
        val completed: Boolean = false,
        @Json(name = "disabled")
        val disabled: Boolean = false
)
