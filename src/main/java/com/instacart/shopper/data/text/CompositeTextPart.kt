/*
 * One styled span of composite text: required text plus optional color, bold flag, click action
 * and placeholder list, mapped to snake_case JSON keys and made Parcelable by the parcelize
 * plugin.
 */
package com.instacart.shopper.data.text

import android.os.Parcelable
import com.instacart.shopper.data.click.OnClick
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompositeTextPart(
  @Json(name = "text") val text: String,
  @Json(name = "color") val color: String? = null,
  @Json(name = "bold") val isBold: Boolean? = null,
  @Json(name = "on_click") val onClick: OnClick? = null,
  @Json(name = "placeholders") val placeholders: List<PlaceholderEntity> = emptyList(),
) : Parcelable
