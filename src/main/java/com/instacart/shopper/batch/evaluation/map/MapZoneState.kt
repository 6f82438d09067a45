/*
 * Wraps optional zone data with visibility and clickability flags, both true by default.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.shopper.map.layers.MapZoneData

data class MapZoneState(
    val mapZoneData: MapZoneData? = null,
    val visible: Boolean = true,
    val clickable: Boolean = true
)
