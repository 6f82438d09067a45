/*
 * Holds what a map view is rendered from: the markers, the starting viewport and display toggles.
 */
package com.instacart.shopper.maps.utilities.views

import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.ISPolylineOptions

/**
 * By default my-location is on, gestures and zoom gestures are off, there is no polyline and the
 * map is not cleared.
 */
data class MapViewState(
  val markers: List<ISMarker>,
  val initialViewPort: ISMapViewInitViewport,
  val isMyLocationEnabled: Boolean = true,
  val isGesturesEnabled: Boolean = false,
  val isZoomGesturesEnabled: Boolean = false,
  val isPolylineOptions: ISPolylineOptions? = null,
  val shouldClearMap: Boolean = false
)
