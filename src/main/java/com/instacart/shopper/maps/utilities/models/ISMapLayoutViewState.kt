/*
 * Holds whether the map layout is initialized, false by default, plus an optional current
 * position.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.location.LatLng

data class ISMapLayoutViewState(
    val initialized: Boolean = false,
    val currentLatLng: LatLng? = null,
)
