/*
 * An issue record for an order delivery, read from JSON by a Moshi-generated adapter that maps the
 * snake_case keys onto these fields.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * itemsSummary and report are nullable, while the other fields are non-null, so Moshi rejects JSON
 * that gives them null.
 */
@JsonClass(generateAdapter = true)
data class Issue(

    @Json(name = "order_delivery_id")
    val orderDeliveryID: Long,

    @Json(name = "category_slug")
    val categorySlug: String,

    @Json(name = "category_name")
    val categoryName: String,

    @Json(name = "items")
    val items: List<Item>,

    @Json(name = "items_summary")
    val itemsSummary: String?,

    @Json(name = "date")
    val date: String,

    @Json(name = "report")
    val report: Report?

)
