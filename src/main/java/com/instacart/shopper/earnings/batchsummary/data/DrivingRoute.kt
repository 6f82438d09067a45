/*
 * Holds a driving route as a list of LatLng points together with its ISPolylineOptions.
 */
package com.instacart.shopper.earnings.batchsummary.data

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISPolylineOptions

data class DrivingRoute(
    val points: List<LatLng>,
    val polyline: ISPolylineOptions,
)
