/*
 * Holds one incident's display texts and its location; the distance and the user location may be
 * absent.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.location.Location

data class IncidentData(
    val incidentTrackingId: String,
    val title: String,
    val pinTitle: String,
    val timeSince: String,
    val distanceFrom: String?,
    val incidentLocation: Location,
    val userLocation: Location?
)
