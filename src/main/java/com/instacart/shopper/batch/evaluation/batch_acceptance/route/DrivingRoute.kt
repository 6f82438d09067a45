/*
 * Holds a route's path as a list of points, each a list of numbers; a missing path becomes an
 * empty list.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrivingRoute(
    @Json(name = "path")
    val path: List<List<Double>> = listOf()
)
