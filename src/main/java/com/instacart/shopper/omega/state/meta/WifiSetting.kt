/*
 * Holds a Wi-Fi network name and an optional password that defaults to null, mapped to JSON keys
 * of the same names and parcelable.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WifiSetting(
    @Json(name = "name") val name: String,
    @Json(name = "password") val password: String? = null
) : Parcelable
