/*
 * Holds optional shelf photo data, read from the snake_case key shelf_photos and passable in a
 * Parcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreViewFeatures(
  @Json(name = "shelf_photos")
  val shelfPhotos: ShelfPhotos?
) : Parcelable
