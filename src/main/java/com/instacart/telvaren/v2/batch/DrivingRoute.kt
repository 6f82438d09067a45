/*
 * Moshi model for a driving route path, a list of number lists, empty when absent.
 */
package com.instacart.telvaren.v2.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrivingRoute(
    @Json(name = "path")
    val path: List<List<Double>> = listOf()
)
