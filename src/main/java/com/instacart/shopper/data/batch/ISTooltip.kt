/*
 * Tooltip text and color from JSON. textColor parses textColorHex once at construction with
 * Color.parseColor and is null if the hex is absent or parsing throws.
 */
package com.instacart.shopper.data.batch

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISTooltip(
    @Json(name = "value") val text: String? = null,
    @Json(name = "text_color") val textColorHex: String? = null
) {
    val textColor = textColorHex?.let {
        try {
            Color.parseColor(it)
        } catch (e: Exception) {
            null
        }
    }
}
