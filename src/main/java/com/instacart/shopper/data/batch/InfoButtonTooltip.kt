/*
 * Holds an optional orientation id and tooltip text, each defaulting to null, with a generated
 * Moshi adapter.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoButtonTooltip(
    @Json(name = "orientation_id")
    val orientationId: String? = null,

    @Json(name = "tooltip_text")
    val text: String? = null
)
