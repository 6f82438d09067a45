/*
 * Describes an info sheet and its required action, both read from JSON. Title, action, action
 * title and url must be non-null, while description may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoSheet(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "action") val action: Action
) {
    @JsonClass(generateAdapter = true)
    data class Action(
        @Json(name = "title") val title: String,
        @Json(name = "url"  ) val url  : String,
    )
}
