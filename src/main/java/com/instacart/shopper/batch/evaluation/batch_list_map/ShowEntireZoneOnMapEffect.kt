package com.instacart.shopper.batch.evaluation.batch_list_map

/**
 * Moves the map so that the whole zone with this id is in view.
 */
data class ShowEntireZoneOnMapEffect(val id: String) : BatchListMapEffect()
