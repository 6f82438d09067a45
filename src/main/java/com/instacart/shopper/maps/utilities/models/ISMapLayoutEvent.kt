/*
 * Events fed into the map layout: map readiness and layout, location tracking, marker selection,
 * camera moves, padding and data binding. Unlike the effect of the same name, BindData here
 * carries no location.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.maps.utilities.views.ISMapView

sealed class ISMapLayoutEvent {
    object ForceInit : ISMapLayoutEvent()
    object MapIsReady : ISMapLayoutEvent()
    object MapIsLaidOut : ISMapLayoutEvent()
    object TrackLocation : ISMapLayoutEvent()
    data class MarkerSelected(val marker: ISMarker?) : ISMapLayoutEvent()
    data class MoveCamera(val viewport: ISMapViewInitViewport) : ISMapLayoutEvent()
    data class BindData<DATA>(val data: DATA) : ISMapLayoutEvent()
    data class SetPadding(val padding: ISMapView.Padding) : ISMapLayoutEvent()
}
