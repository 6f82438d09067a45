/*
 * Holds a shopper's metric counts, read from and written to JSON through a Moshi-generated adapter
 * and marked Serializable for Java serialization.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property has a default, so any key missing from the JSON takes the value shown.
 * minimumBatchCount defaults to 30; every other property defaults to zero.
 */
@JsonClass(generateAdapter = true)
data class ISShopperMetrics(
    @Json(name = "id")
    val id: Long = 0L,

    @Json(name = "total_spi")
    val totalSpi: Int = 0,

    @Json(name = "shopping_spi")
    val shoppingSpi: Int = 0,

    @Json(name = "checkout_spi")
    val checkoutSpi: Int = 0,

    @Json(name = "total_batch_count")
    val totalBatchCount: Int = 0,

    @Json(name = "total_deliveries_count")
    val totalDeliveriesCount: Int = 0,

    @Json(name = "minimum_batch_count")
    val minimumBatchCount: Int = 30,

    @Json(name = "reliability_incidents")
    val reliabilityIncidents: Int = 0,

    @Json(name = "accurate_order_percentage")
    val accurateOrderPercentage: Int = 0,

    @Json(name = "t30_reliability_incidents")
    val t30ReliabilityIncidents: Int = 0,

    @Json(name = "t30_reliability_incidents_allowed")
    val t30ReliabilityIncidentsAllowed: Int = 0
) : Serializable
