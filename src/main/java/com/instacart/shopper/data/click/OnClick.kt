/*
 * Holds the optional alert, deeplink and information sheet a click can carry; every field defaults
 * to null and the class is Parcelable.
 */
package com.instacart.shopper.data.click

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnClick(
    @Json(name = "alert") val alert: Alert? = null,
    @Json(name = "deeplink") val deeplink: String? = null,
    @Json(name = "info_sheet") val informationSheet: InformationSheet? = null
): Parcelable
