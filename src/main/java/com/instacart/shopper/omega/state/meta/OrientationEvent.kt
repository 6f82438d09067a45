/*
 * Parcelable, Moshi-serialized event with an optional event string and a required list of
 * orientation ids.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrientationEvent(
    @Json(name = "event") val event: String?,
    @Json(name = "orientation_ids") val orientationIds: List<String>
) : Parcelable
