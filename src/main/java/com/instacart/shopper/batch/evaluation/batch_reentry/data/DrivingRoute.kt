/*
 * Markers plus route lines to draw; both default to empty, meaning nothing to show.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import com.instacart.shopper.batch.evaluation.map.MapMarker
import com.instacart.shopper.batch.evaluation.map.MapRoute

internal data class DrivingRoute(
    val pathMarkers: List<MapMarker> = listOf(),
    val routes: List<MapRoute> = listOf(),
)
