/*
 * Holds an optional title, image URL and description, serializable and mapped to snake_case JSON
 * keys; hasPresentableData is true as soon as any one of the three passes isNotEmptyNorNull.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WarehouseLocationMetadata(
  @Json(name = "title")
  val title: String?,
  @Json(name = "image_url")
  val imageUrl: String?,
  @Json(name = "description")
  val description: String?
) : Serializable {

  fun hasPresentableData(): Boolean {
    return imageUrl.isNotEmptyNorNull() || description.isNotEmptyNorNull() || title.isNotEmptyNorNull()
  }

}
