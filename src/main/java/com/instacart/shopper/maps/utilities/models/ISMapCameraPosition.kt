/*
 * Camera target and zoom level, with zoom defaulting to 14.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.location.LatLng

data class ISMapCameraPosition(
    val target: LatLng,
    val zoom: Float = 14f
)
