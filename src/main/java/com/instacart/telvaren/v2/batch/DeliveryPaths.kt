/*
 * Moshi model for delivery paths, each tied to an order delivery id and holding a path as a list
 * of number lists; absent lists default to empty.
 */
package com.instacart.telvaren.v2.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPaths(
    @Json(name = "delivery_paths")
    val deliveryPaths: List<DeliveryPath> = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class DeliveryPath(
        @Json(name = "order_delivery_id")
        val orderDeliveryId: Long,
        @Json(name = "path")
        val path: List<List<Double>> = listOf()
    )
}
