/*
 * JSON wrapper for a list of issues that defaults to empty.
 */
package com.instacart.shopper.store_status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Issues(
    @Json(name = "issues")
    val issues: List<Issue> = listOf()
)
