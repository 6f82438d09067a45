/*
 * Lists every result a map layout can emit: setup steps (force init, configure, camera move,
 * padding), bound data with an optional location, an acquired location and a selected marker.
 * Being sealed, it lets a when over results be exhaustive.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.views.ISMapView

sealed class ISMapLayoutResult {
    object ForceInit : ISMapLayoutResult()
    object ConfigureMap : ISMapLayoutResult()
    data class MoveCamera(val viewport: ISMapViewInitViewport) : ISMapLayoutResult()
    data class SetPadding(val padding: ISMapView.Padding) : ISMapLayoutResult()
    data class BindData<DATA>(val data: DATA, val currentLatLng: LatLng?) : ISMapLayoutResult()
    data class LocationAcquired(val latLng: LatLng?) : ISMapLayoutResult()
    data class MarkerSelected(val marker: ISMarker?) : ISMapLayoutResult()
}
