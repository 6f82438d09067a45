/*
 * Moshi model for a JSON object holding a list of demo warehouses, which is empty by default.
 */
package com.instacart.shopper.demo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DemoOrderDeliveriesWrapper(
    @Json(name = "warehouses")
    val warehouses: List<DemoWarehouse> = mutableListOf()
)
