package com.instacart.shopper.best.times

/**
 * Every field is nullable and defaults to null, so an instance can be built with none of them set.
 */
data class BestTimesZonesResponse(
    val title: String? = null,
    val currentZoneId: Long? = null,
    val availableZones: ArrayList<ISBestTimeZoneItem>? = null,
    val unavailableText: String? = null,
    val unavailableZones: ArrayList<ISBestTimeZoneItem>? = null
)
