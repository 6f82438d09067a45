/*
 * One safety incident as stored and observed, with its place held as a latitude and longitude
 * pair.
 */
package com.instacart.shopper.dao.safety

import com.instacart.shopper.location.LatLng
import java.util.Date

data class SafetyIncident(
    val incidentTrackingId: String,
    val title: String,
    val pinTitle: String,
    val incidentTime: Date,
    val location: LatLng,
)
