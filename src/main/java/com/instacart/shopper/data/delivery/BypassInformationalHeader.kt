/*
 * Carries an optional title and description, each mapped to the JSON key of the same name.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BypassInformationalHeader(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?
)
