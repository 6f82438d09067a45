/*
 * Holds the four text fields of an info sheet, each read from a snake_case JSON key and none of
 * them nullable.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoSheetContent(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "primary_action_title")
    val primaryActionTitle: String,
    @Json(name = "background_image_url")
    val backgroundImageURL: String
)
