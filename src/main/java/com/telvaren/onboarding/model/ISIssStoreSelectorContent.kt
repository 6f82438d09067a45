/*
 * Store selector content read from the JSON keys selection_limit, stores and cta_text, and
 * parcelable so it can pass between Android components.
 */
package com.telvaren.onboarding.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ISIssStoreSelectorContent(
  @Json(name = "selection_limit") val selectionLimit: Int,
  @Json(name = "stores") val stores: List<ISStore>,
  @Json(name = "cta_text") val ctaText: String,
): Parcelable
