/*
 * When the store busyness info window closes, emits MapZoneClickableResult(true), making map zones
 * clickable again after a store marker tap set them to false.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object StoreBusynessInfoWindowClosedMapper : Function<StoreBusynessInfoWindowClosedEvent, ISLce<MapZoneClickableResult>> {
    override fun apply(t: StoreBusynessInfoWindowClosedEvent): ISLce<MapZoneClickableResult> {
        return ISLce.Content(MapZoneClickableResult(true))
    }
}
