/*
 * Groups routes with a draw flag, defaulting to none and on.
 */
package com.instacart.shopper.batch.evaluation.map

data class MapRoutes(
    val routes: List<MapRoute> = emptyList(),
    val drawOnMap: Boolean = true
)
