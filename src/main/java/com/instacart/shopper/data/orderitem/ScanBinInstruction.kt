/*
 * Holds one scan-bin instruction with a required image URL and an optional title and description,
 * read from JSON through Moshi and passed between Android components as a Parcelable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScanBinInstruction(
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "title")
    val title: IDSTextEntity?,
    @Json(name = "description")
    val description: IDSTextEntity?
) : Parcelable
