/*
 * Holds a batch tag's title, colors and icon as nullable strings. None of them has a default, so
 * each constructor call must pass all four.
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchTag(
    @Json(name = "title") val title: String?,
    @Json(name = "title_color") val titleColor: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "icon") val icon: String?,
)
