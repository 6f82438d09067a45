/*
 * A single safety incident with a title, coordinates and tracking id, with equality and hashing
 * written by hand.
 */
package com.instacart.shopper.safety.alert

class ActiveIncident(
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val incidentTrackingId: String
) {
    // Compared, hashed and printed in the order latitude, longitude, title, incidentTrackingId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveIncident) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode, so equals and hashCode stay consistent.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (title != other.title) return false
        if (incidentTrackingId != other.incidentTrackingId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in with multiplier 31, so swapping the latitude and
        // longitude values usually changes the result.
        var result = latitude.hashCode()
        result = result * 31 + longitude.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + incidentTrackingId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActiveIncident(latitude=$latitude, longitude=$longitude, title=$title, incidentTrackingId=$incidentTrackingId)"
    }
}
