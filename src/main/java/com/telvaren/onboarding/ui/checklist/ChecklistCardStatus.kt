/*
 * Parcelable card status: a required title and an optional title color, read from the JSON keys
 * title and title_color.
 */
package com.telvaren.onboarding.ui.checklist

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChecklistCardStatus(
    @Json(name = "title")
    val title: String,
    @Json(name = "title_color")
    val titleColor: String?
) : Parcelable
