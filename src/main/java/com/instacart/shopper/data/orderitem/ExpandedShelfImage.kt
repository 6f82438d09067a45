/*
 * Parcelable data class, serialized by Moshi, that pairs an optional ShelfImageData with a
 * non-null analytics event name string.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpandedShelfImage(
  @Json(name = "image")
  val image: ShelfImageData?,
  @Json(name = "analytics_event_name")
  val analyticsEventName: String
) : Parcelable
