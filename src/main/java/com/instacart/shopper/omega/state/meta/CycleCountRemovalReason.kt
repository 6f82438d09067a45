/*
 * Holds a removal reason read from JSON, where reasonKey comes from "key" and only subheading may
 * be null or absent.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CycleCountRemovalReason(
    @Json(name = "key")
    val reasonKey: String,
    @Json(name = "heading")
    val heading: String,
    @Json(name = "subheading")
    val subheading: String?
) : Parcelable
