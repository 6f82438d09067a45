/*
 * Zone record read from the JSON keys id, name and block_hours_on_demand, each defaulting when
 * absent; it can be passed as a Parcelable or Java-serialized.
 */
package com.instacart.shopper.data.driver

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ISZone(
  @Json(name = "id") val id: Long = 0L,
  @Json(name = "name") val name: String = "",
  @Json(name = "block_hours_on_demand") val blockHoursOnDemand: Boolean = false
) : Parcelable, Serializable
