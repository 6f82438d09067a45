/*
 * A marker list plus a drawOnMap flag, defaulting to empty and true.
 */
package com.instacart.shopper.batch.evaluation.map

data class MapMarkers(
    val markers: List<MapMarker> = emptyList(),
    val drawOnMap: Boolean = true
)
