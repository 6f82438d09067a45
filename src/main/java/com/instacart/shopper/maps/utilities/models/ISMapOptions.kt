/*
 * Map settings with lite mode off and no initial camera bounds by default.
 */
package com.instacart.shopper.maps.utilities.models

data class ISMapOptions(
    val liteMode: Boolean = false,
    val initialCameraBounds: LatLngBounds? = null
)
