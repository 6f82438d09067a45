/*
 * Creates a named marker collection on the shared MarkerManager and passes each clicked marker's
 * MapMarker tag to the callback; markers without such a tag are ignored.
 */
package com.instacart.shopper.map.layers

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.instacart.shopper.maps.utilities.views.ISMapView

class ZoneMapMarkerCollection(
    mapView: ISMapView<GoogleMap>,
    markerManager: MarkerManager,
    onMarkerClicked: (marker: MapZoneData.MapZone.MapMarker) -> Unit,
) {
    val view = mapView.view
    val markerCollection = markerManager.newCollection("zone-map-marker-collection")

    init {
        markerCollection.setOnMarkerClickListener { marker ->
            (marker.tag as? MapZoneData.MapZone.MapMarker)
                ?.let(onMarkerClicked)
            // Returning true consumes the click, so the default camera move and info window do not
            // run.
            true
        }
    }
}
