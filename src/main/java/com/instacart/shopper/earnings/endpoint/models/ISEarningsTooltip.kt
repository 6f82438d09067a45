/*
 * Describes a tooltip with required title and text and optional action, close-button text and
 * footer, each bound to its @Json key.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISEarningsTooltip(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "action") val action: ISTooltipAction?,
    @Json(name = "close_button_text") val closeButtonText: String?,
    @Json(name = "footer") val footer: String?
)
