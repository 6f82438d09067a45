/*
 * Holds an optional title and a required list of ScanBinInstruction entries, mapped from JSON by
 * Moshi and passed between Android components as a Parcelable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScanBinInstructions(
    @Json(name = "title")
    val title: IDSTextEntity?,
    @Json(name = "instructions")
    val instructions: List<ScanBinInstruction>
) : Parcelable
