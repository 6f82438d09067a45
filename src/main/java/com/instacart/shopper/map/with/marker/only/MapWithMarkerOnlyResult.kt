/*
 * Lists the results the screen's MVI processing can emit. Each result carries one piece of state,
 * such as the loaded ISMarker and permission, a located position, the icon flag or an error.
 */
package com.instacart.shopper.map.with.marker.only

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.mvi.MviResult

sealed class MapWithMarkerOnlyResult : MviResult() {
    data class Error(val throwable: Throwable?) : MapWithMarkerOnlyResult()
    data class ScreenLoad(
        val marker: ISMarker,
        val hasLocationPermission: Boolean,
    ) : MapWithMarkerOnlyResult()
    /**
     * The key is an untyped value delivered together with a location that may be null.
     */
    data class CurrentLocation(
        val key: Any,
        val location: LatLng?,
    ) : MapWithMarkerOnlyResult()
    data class ShowMyLocationMenuIcon(
        val showMyLocationMenuIcon: Boolean
    ) : MapWithMarkerOnlyResult()
    /**
     * Wraps only the Finish effect, so no other effect type can be sent through this result.
     */
    data class Effect(val effect: MapWithMarkerOnlyEffect.Finish) : MapWithMarkerOnlyResult()
}
