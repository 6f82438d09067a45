/*
 * Holds a non-null image URL, read from "image_url", plus an optional title, description, primary
 * button title and cart position input field. The class is Parcelable and serialized by Moshi.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EnterCartPositionView(
  @Json(name = "title")
  val title: IDSTextEntity?,
  @Json(name = "image_url")
  val imageUrl: String,
  @Json(name = "description")
  val description: IDSTextEntity?,
  @Json(name = "cart_position_input_field")
  val cartPositionInputField: CartPositionInputField?,
  @Json(name = "primary_button_title")
  val primaryButtonTitle: IDSTextEntity?
) : Parcelable
