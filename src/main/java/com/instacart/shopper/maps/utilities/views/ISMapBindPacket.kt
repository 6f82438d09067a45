/*
 * Pairs bound data with an optional initial map position.
 */
package com.instacart.shopper.maps.utilities.views

import com.instacart.shopper.location.LatLng

data class ISMapBindPacket<DATA>(
    val data: DATA,
    val initLatLng: LatLng?
)
