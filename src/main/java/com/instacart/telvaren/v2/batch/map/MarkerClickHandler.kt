package com.instacart.telvaren.v2.batch.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.toLatLng
import com.instacart.shopper.maps.utilities.views.ISMapView

/*
 * Selects the clicked marker on the map view; returns false so the map's default marker behaviour still runs.
 */
class MarkerClickHandler(private val mapView: ISMapView<GoogleMap>) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        val selectedMarker = ISMarker().apply {
            position = marker.position.toLatLng()
            title = marker.title
            snippet = marker.snippet
        }
        mapView.onMarkerSelected(selectedMarker)
        // Returning true would suppress the map's default behaviour of centring the camera and
        // opening the info window.
        return false
    }
}
