/*
 * Turns a tap on a Google Map marker's info window into a selection on the map view.
 */
package com.instacart.telvaren.v2.batch.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.toLatLng
import com.instacart.shopper.maps.utilities.views.ISMapView

class InfoWindowClickHandler(private val mapView: ISMapView<GoogleMap>) : GoogleMap.OnInfoWindowClickListener {

    override fun onInfoWindowClick(marker: Marker) {
        // Copies position, title and snippet into a new ISMarker, converting the position with
        // toLatLng.
        val selectedMarker = ISMarker().apply {
            position = marker.position.toLatLng()
            title = marker.title
            snippet = marker.snippet
        }
        mapView.onMarkerSelected(selectedMarker)
    }
}
