/*
 * Holds the routes returned by the route data call; a missing routes key leaves the list null.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteDataResponse(
    @Json(name = "routes")
    val routes: List<Route>? = null
)
