/*
 * Bundles what a batch map shows: markers and routes, empty by default, plus optional current
 * location and padding.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.views.ISMapView

data class BatchMapData(
    val mapMarkers: MapMarkers = MapMarkers(),
    val mapRoutes: MapRoutes = MapRoutes(),
    val currentLocation: Location? = null,
    val mapPadding: ISMapView.Padding? = null,
)
