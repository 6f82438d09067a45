/*
 * One requirement entry with an image URL and text, read from JSON keys and parcelable for
 * Android.
 */
package com.telvaren.onboarding.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ISRequirement(
  @Json(name = "image_url") val imageUrl: String,
  @Json(name = "text") val text: String,
): Parcelable
