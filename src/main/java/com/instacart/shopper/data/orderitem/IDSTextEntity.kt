/*
 * Holds one piece of styled text: a required string with an optional color and typography style,
 * mapped from snake_case JSON names and parcelable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSTypographyStyle
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IDSTextEntity(
    @Json(name = "text") val text: String,
    @Json(name = "color") val color: IDSColor?,
    @Json(name = "typography_style") val typographyStyle: IDSTypographyStyle?
) : Parcelable
