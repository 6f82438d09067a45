/*
 * Describes a store for JSON decoding and for passing between Android components as a Parcelable;
 * every field is required and non-null.
 */
package com.telvaren.onboarding.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ISStore(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "distance") val distance: String,
    @Json(name = "address") val address: ISStoreAddress,
) : Parcelable
