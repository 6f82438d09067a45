/*
 * Effects the map layout can carry out, all cases of one sealed class, so a when over them can be
 * exhaustive. Bound data has a generic type and comes with the current location, which may be
 * null.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.views.ISMapView

sealed class ISMapLayoutEffect {
    data class LocationAcquired(val latLng: LatLng?) : ISMapLayoutEffect()
    data class BindData<DATA>(val data: DATA, val currentLatLng: LatLng?) : ISMapLayoutEffect()
    data class SetPadding(val padding: ISMapView.Padding) : ISMapLayoutEffect()
    data class MarkerSelected(val marker: ISMarker?) : ISMapLayoutEffect()
    data class MoveCamera(val viewport: ISMapViewInitViewport) : ISMapLayoutEffect()
    object ForceInit : ISMapLayoutEffect()
    object ConfigureMap : ISMapLayoutEffect()
}
