/*
 * Holds one demo delivery read from JSON, mapping snake_case keys onto its properties.
 */
package com.instacart.shopper.demo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The -1 and empty-string defaults stand in for any key the JSON leaves out.
 */
@JsonClass(generateAdapter = true)
data class DemoDelivery(
    @Json(name = "id")
    val id: Long = -1,
    @Json(name = "order_delivery_id")
    val orderDeliveryId: Long = -1,
    @Json(name = "role_name")
    val roleName: String? = "",
    @Json(name = "comment")
    val comment: String? = "",
    @Json(name = "summary")
    val summary: String = ""
)
