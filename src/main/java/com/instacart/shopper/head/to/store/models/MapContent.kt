/*
 * Pairs the markers to draw on a map with the viewport the map view starts from.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.head.to.store.models.ui.MapMarker
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport

data class MapContent(
    val mapMarkers: List<MapMarker>,
    val viewport: ISMapViewInitViewport
)
