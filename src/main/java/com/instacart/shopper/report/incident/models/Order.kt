/*
 * Groups a prompt, a view_more string and OrderOption choices under their matching JSON keys.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(

    @Json(name = "prompt")
	val prompt: String,

    @Json(name = "view_more")
	val viewMore: String,

    @Json(name = "options")
	val options: List<OrderOption>
)
