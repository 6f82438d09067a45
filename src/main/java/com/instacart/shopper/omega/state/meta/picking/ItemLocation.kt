/*
 * Describes an item's location as a code, a color type and a Color, all required in JSON and
 * parcelable.
 */
package com.instacart.shopper.omega.state.meta.picking

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemLocation (
    @Json(name = "location_code") val code: String,
    @Json(name = "color_type") val colorType: String,
    @Json(name = "color_value") val colorValue: Color
) : Parcelable {

    /**
     * Color's JSON keys are red, green and blue, the same as its property names.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Color (
        val red: Float,
        val green: Float,
        val blue: Float
    ): Parcelable
}
