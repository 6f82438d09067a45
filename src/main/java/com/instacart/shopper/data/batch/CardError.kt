/*
 * Holds the three optional text fields of a card error, with every field defaulting to null when
 * the JSON object lacks it.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardError(
    @Json(name = "title") val title: String? = null,
    @Json(name = "sheet_title") val sheetTitle: String? = null,
    @Json(name = "sheet_message") val sheetMessage: String? = null
)
