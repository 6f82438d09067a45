/*
 * One-off effect that makes the screen return the chosen zone id.
 */
package com.instacart.shopper.best.times.zoneselection

sealed class BestTimesZonesEffect {
    data class ZoneSelectedEffect(val selectedZoneId: Long) : BestTimesZonesEffect()
}
