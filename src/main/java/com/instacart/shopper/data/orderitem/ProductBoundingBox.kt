/*
 * Holds a rectangle as x, y, width and height Long values, read from JSON under matching keys and
 * passed through Android Parcels.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductBoundingBox(
  @Json(name = "x") val x: Long,
  @Json(name = "y") val y: Long,
  @Json(name = "width") val width: Long,
  @Json(name = "height") val height: Long,
) : Parcelable
