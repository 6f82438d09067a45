/*
 * Pairs a prompt with LocationOption choices, mapped to JSON keys prompt and options.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(

    @Json(name = "prompt")
	val prompt: String,

    @Json(name = "options")
	val options: List<LocationOption>
)
