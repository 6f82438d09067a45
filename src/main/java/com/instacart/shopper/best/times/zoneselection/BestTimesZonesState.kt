/*
 * Render state for the zone list; the defaults describe an empty, idle screen.
 */
package com.instacart.shopper.best.times.zoneselection

data class BestTimesZonesState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val items: List<ZoneSelectionItem> = emptyList()
)
