/*
 * Holds one walkthrough page, an image reference, a background value and sheet content, read from
 * JSON under snake_case keys and passed between Android components as a Parcelable.
 */
package com.instacart.shopper.onboarding.walkthrough

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WalkthroughStep(
        @Json(name = "image_url")
        val image: String,
        @Json(name = "background_color")
        val background: String,
        @Json(name = "sheet_data")
        val sheet: WalkthroughSheet
) : Parcelable
