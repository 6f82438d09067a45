/*
 * Pairs an optional driving route with an optional style name; routeToMapRoute accepts either one
 * being null.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Route(
    @Json(name = "route")
    val route: DrivingRoute?,
    @Json(name = "style")
    val style: String?
)
