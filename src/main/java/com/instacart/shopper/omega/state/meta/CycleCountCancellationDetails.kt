/*
 * Holds a title and message pair that Moshi reads from JSON and that Parcelize lets travel in a
 * Bundle.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CycleCountCancellationDetails(
    @Json(name = "title")
    val title: String,
    @Json(name = "message")
    val message: String
) : Parcelable
