/*
 * Pairs a coordinate with a flag telling whether it matched.
 */
package com.instacart.shopper.location

data class ISLocationMatchData(
    val latLng: LatLng,
    val match: Boolean
)
