/*
 * Describes a row with leading and trailing text plus a deeplink string, mapped from the JSON keys
 * label, value and on_click; the color of a Text may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationRow(
        @Json(name = "label") val leading: Text,
        @Json(name = "value") val trailing: Text,
        @Json(name = "on_click") val deeplink: String
) {
    @JsonClass(generateAdapter = true)
    data class Text(
            @Json(name = "text") val text: String,
            @Json(name = "color") val color: String?
    )
}
