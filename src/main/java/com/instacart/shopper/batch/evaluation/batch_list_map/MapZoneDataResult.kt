/*
 * Wraps a MapZoneData value as the single field of a BatchListMapResult data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.map.layers.MapZoneData

data class MapZoneDataResult(
    val mapZoneData: MapZoneData
) : BatchListMapResult()
