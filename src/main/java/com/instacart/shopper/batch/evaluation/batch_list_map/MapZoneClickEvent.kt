package com.instacart.shopper.batch.evaluation.batch_list_map

/**
 * A tap on the map zone with this id.
 */
data class MapZoneClickEvent(val id: String) : BatchListMapEvent()
