/*
 * Formats a delivery address into display and navigation strings, and finds the geofence point
 * nearest to a location. The two display-line functions also accept a null address.
 */
package com.instacart.shopper.delivering.state.rpc.ext

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ext.orEmptyPadded
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.toLocation

fun DeliveringOrderDelivery.DeliveringAddress?.displayFullAddressLine1(): String {
    // A null address turns every part into null before padding, and trim strips whitespace only at
    // the ends of the joined text.
    return "${this?.streetAddress.orEmptyPadded()}${this?.apartmentNumber.orEmptyPadded("#", "")}".trim()
}

fun DeliveringOrderDelivery.DeliveringAddress?.displayFullAddressLine2(): String {
    val firstSection = this?.city.orEmptyPadded()
    val secondSection = this?.state.orEmptyPadded()
    val thirdSection = this?.zipCode.orEmptyPadded(postfix = "")

    return "$firstSection$secondSection$thirdSection".trim()
}

/*
 * Returns the smallest distance from the given location to any of the
 * geofence locations, or 0.0 when there are none.
 */
fun DeliveringOrderDelivery.DeliveringAddress.minimumDistanceToGeofenceCenter(location: Location): Double {
    val locations = geofence
        ?.geofenceLocations
        ?.run { map { it.toLocation() } }.orEmpty()

    // This return is needed because minOf throws on an empty list. A missing geofence or location
    // list also ends up here.
    if (locations.isEmpty()) return 0.0

    return locations.minOf { location.distanceTo(it) }
}

fun DeliveringOrderDelivery.DeliveringAddress.navigationAddress(): String {
    // The trim applies only to the final template, so whitespace left by the street, apartment and
    // city pieces is kept.
    return streetAddress.orEmptyPadded() +
        apartmentNumber.orEmptyPadded(prefix = "#") +
        city.orEmptyPadded(postfix = "") +
        ", ${state.orEmptyPadded()}${zipCode.orEmptyPadded()}${country.orEmptyPadded(postfix = "")}".trim()
}
