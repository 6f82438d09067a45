/*
 * Holds what the screen renders. The defaults describe the first frame: loading, with no marker,
 * location or error, and with location permission treated as absent.
 */
package com.instacart.shopper.map.with.marker.only

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISMarker

data class MapWithMarkerOnlyState(
    val isLoading: Boolean = true,
    val marker: ISMarker? = null,
    val currentLocationKey: Any? = null,
    val currentLocation: LatLng? = null,
    val hasLocationPermission: Boolean = false,
    val showMyLocationMenuIcon: Boolean = false,
    val throwable: Throwable? = null,
)
