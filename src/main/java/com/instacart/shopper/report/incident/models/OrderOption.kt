/*
 * Carries an order_delivery_id number, a date and a summary, each bound to its named JSON key.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderOption(

    @Json(name = "order_delivery_id")
	val orderDeliveryID: Long,

    @Json(name = "date")
	val date: Date,

    @Json(name = "summary")
	val summary: String
)
