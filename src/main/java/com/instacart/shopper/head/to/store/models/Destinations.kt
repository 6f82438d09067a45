/*
 * Pairs the chosen destination warehouse with a mutable list of other potential ids and
 * coordinates.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.location.LatLng

data class Destinations(
    val destination: DestinationWarehouse,
    val potential: ArrayList<Whl>
) {
    data class Whl(
        val id: Long,
        val latLng: LatLng
    )
}
