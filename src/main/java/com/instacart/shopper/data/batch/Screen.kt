/*
 * Holds optional title and text strings plus two nullable flags that default to false, with a
 * Moshi adapter generated for it.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Screen(
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "show_instructions") val showInstructions: Boolean? = false,
    @Json(name = "show_replace") val showReplace: Boolean? = false
)
