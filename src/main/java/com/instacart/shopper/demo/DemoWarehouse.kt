/*
 * Holds a demo warehouse's id, name and demo deliveries as read from JSON, with defaults for any
 * absent field.
 */
package com.instacart.shopper.demo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DemoWarehouse(
    @Json(name = "id")
    val id: Long = -1L,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "demo_deliveries")
    val demoDeliveries: List<DemoDelivery> = mutableListOf(),
)
