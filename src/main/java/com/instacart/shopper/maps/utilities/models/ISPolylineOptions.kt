/*
 * Mutable settings for a drawn line: its points, a color resource, width 2 and an optional route
 * style.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.location.LatLng
import com.telvaren.coreui.R

class ISPolylineOptions {
    val latLngList = arrayListOf<LatLng>()
    var colorResId: Int = R.color.is_transparent
    var width: Float = 2f
    var routeStyle: ISRouteStyle? = null
}
