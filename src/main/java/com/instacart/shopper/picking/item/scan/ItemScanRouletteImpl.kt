/*
 * Combines a list of map overlays with a tick value into map zone data. Each overlay becomes a
 * zone at zOrder 1, and an overlay whose id matches the tick also gets an outline zone at zOrder 0
 * placed just before it.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.GetMapZoneDataImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.map.layers.toMapZone
import instacart.fulfillment.public_apis.incentives.v1.MapOverlay
import io.reactivex.rxjava3.functions.BiFunction

class ItemScanRouletteImpl(
    val client: Any,
) : BiFunction<List<MapOverlay>, ISOptional<String>, MapZoneData> {

    override fun apply(overlays: List<MapOverlay>, periodicTick: ISOptional<String>): MapZoneData {
        // client must really be a GetMapZoneDataImpl; any other object makes this cast throw
        // ClassCastException on every call.
        val client = this.client as GetMapZoneDataImpl
        // For overlays with ids 7 and 9 and a tick of "9", the list ends up as zone 7, then zone
        // "9-outline", then zone 9.
        val mapZones = buildList {
            for (overlay in overlays) {

                // Compares the id's string form with the tick's value, so the match depends on
                // both using the same text form.
                val isHighlighted = overlay.id.toString() == periodicTick.value

                val transformer = client.idsTransformer

                // The selected overlay additionally gets an outline zone beneath it
                if (isHighlighted) {
                    add(
                        overlay.toMapZone(
                            transformer,
                            zOrder = 0,
                            zoneId = "${overlay.id}-outline",
                        )
                    )
                }

                add(
                    overlay.toMapZone(
                        transformer,
                        zOrder = 1,
                    )
                )
            }
        }
        return MapZoneData(mapZones)
    }
}
