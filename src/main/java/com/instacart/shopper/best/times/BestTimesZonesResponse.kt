/*
 * Holds a title, current zone id, and available and unavailable zone lists, each nullable and
 * defaulting to null.
 */
package com.instacart.shopper.best.times

import com.instacart.shopper.data.driver.ISZone

data class BestTimesZonesResponse(
    val title: String? = null,
    val currentZoneId: Long? = null,
    val availableZones: List<ISZone>? = null,
    val unavailableText: String? = null,
    val unavailableZones: List<ISZone>? = null
)
