/*
 * Pairs a map bounds value with a zoom level in one immutable record.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.maps.utilities.models.LatLngBounds

data class StoreBusynessSavedState(
    val bounds: LatLngBounds,
    val zoom: Float,
)
