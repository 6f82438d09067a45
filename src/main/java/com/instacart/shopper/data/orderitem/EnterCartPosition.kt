/*
 * Parcelable data class, serialized by Moshi, that wraps one optional EnterCartPositionView read
 * from the JSON key "view".
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EnterCartPosition(
  @Json(name = "view")
  val view: EnterCartPositionView?
) : Parcelable
