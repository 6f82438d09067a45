/*
 * Holds an optional title, subtitle and list of step strings, where the list and any of its
 * entries may be null.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BypassInformationalSheet(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "steps") val steps: List<String?>?
)
