/*
 * Forwards a tapped marker's ActiveIncident tag to the presenter's events; untagged markers are
 * ignored, and returning false keeps the map's default click handling.
 */
package com.instacart.shopper.safety.alert.location

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.instacart.shopper.safety.alert.ActiveIncident

class SafetyAlertMarkerClickListener(private val presenter: SafetyAlertMapPresenter) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? ActiveIncident)?.let(presenter.events::accept)
        return false
    }
}
