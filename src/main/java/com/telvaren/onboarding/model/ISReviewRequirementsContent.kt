/*
 * Content for the review requirements step: button text, checkbox text and a list of requirement
 * entries, read from JSON and parcelable for Android.
 */
package com.telvaren.onboarding.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ISReviewRequirementsContent(
  @Json(name = "cta_text") val ctaText: String,
  @Json(name = "checkbox_text") val checkboxText: String,
  @Json(name = "requirements") val requirements: List<ISRequirement>,
) : Parcelable
