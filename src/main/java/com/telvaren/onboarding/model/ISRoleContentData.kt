/*
 * Parcelable model mapped by Moshi codegen to the keys label, button and on_waitlist; every
 * property has a default, so any key may be left out.
 */
package com.telvaren.onboarding.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ISRoleContentData(
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "button")
    val button: ButtonData? = null,
    @Json(name = "on_waitlist")
    val onWaitlist: Boolean = false
) : Parcelable
