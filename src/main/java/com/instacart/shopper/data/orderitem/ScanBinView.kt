/*
 * Wraps optional ScanBinInstructions under the JSON key instructions, so the object can be read by
 * Moshi and passed between Android components as a Parcelable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScanBinView(
    @Json(name = "instructions")
    val instructions: ScanBinInstructions?
) : Parcelable
