/*
 * Inputs to the change-zone map screen: loading a zone, map setup, zone picks, GeoJSON parse
 * failures and back presses.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModel
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.mvi.MviEvent

sealed class ChangeZoneMapEvent : MviEvent() {
    data class LoadScreenEvent(val zoneId: Long) : ChangeZoneMapEvent()

    /**
     * Events without fields are plain classes, so two instances never compare equal.
     */
    internal class MapInitializedEvent : ChangeZoneMapEvent()

    class SelectZoneEvent : ChangeZoneMapEvent()

    internal data class ZoneChangedEvent(val selectedZoneData: RenderModel.Content.SelectedZoneData) :
        ChangeZoneMapEvent()

    internal data class GeoJsonParseErrorEvent(val mapZone: MapZoneData.MapZone) :
        ChangeZoneMapEvent()

    internal class BackPressedEvent : ChangeZoneMapEvent()
}
