/*
 * Wraps the given map zone data, unchanged, in a map zone data result inside ISLce.Content.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.map.layers.MapZoneData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object MapZoneDataMapper : Function<MapZoneData, ISLce<BatchListMapResult>> {
    override fun apply(mapZoneData: MapZoneData): ISLce<BatchListMapResult> {
        return ISLce.Content(MapZoneDataResult(mapZoneData))
    }
}
