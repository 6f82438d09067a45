/*
 * Inputs to the zone view model: one initial load, then each zone tap.
 */
package com.instacart.shopper.best.times.zoneselection

sealed class BestTimesZonesEvent {
    data class LoadEvent(
        val currentZoneId: Long
    ) : BestTimesZonesEvent()

    data class ZoneSelectedEvent(
        val selectedZoneId: Long
    ) : BestTimesZonesEvent()
}
