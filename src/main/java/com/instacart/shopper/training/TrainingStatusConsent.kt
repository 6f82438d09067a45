/*
 * Holds the consent text and its button for a training status. No property has a default, so
 * Kotlin callers must pass all four.
 */
package com.instacart.shopper.training

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TrainingStatusConsent(

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "checkbox")
    val checkbox: String,

    @Json(name = "button")
    val button: TrainingStatusButton,

    ) : Parcelable
