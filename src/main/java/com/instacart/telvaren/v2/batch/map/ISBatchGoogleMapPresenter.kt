/*
 * Wires Google Map click listeners so that marker, info-window and empty-map taps update the
 * selected marker on mapView, then enables gestures and the my-location layer.
 */
package com.instacart.telvaren.v2.batch.map

import android.annotation.SuppressLint
import com.google.android.gms.maps.GoogleMap
import com.instacart.shopper.maps.utilities.views.ISMapView

class ISBatchGoogleMapPresenter(view: ISMapView<GoogleMap>) : ISBatchMapPresenter<GoogleMap>(view) {

    private val gesturesEnabled = true

    @SuppressLint("PotentialBehaviorOverride")
    override fun init() {
        val map = mapView.map
        if (gesturesEnabled) {
            map.setOnInfoWindowClickListener(InfoWindowClickHandler(mapView))
            map.setOnMarkerClickListener(MarkerClickHandler(mapView))
            // Tapping empty map clears the selection.
            map.setOnMapClickListener { mapView.onMarkerSelected(null) }
        }
        map.uiSettings.setAllGesturesEnabled(gesturesEnabled)
        mapView.setMyLocationEnabled(true)
    }
}
