/*
 * Outcomes the zone view model derives from events: the loaded zones response or a confirmed zone
 * selection.
 */
package com.instacart.shopper.best.times.zoneselection

import com.instacart.shopper.best.times.BestTimesZonesResponse

sealed class BestTimesZonesResult {
    data class LoadResult(
        val data: BestTimesZonesResponse
    ) : BestTimesZonesResult()

    data class ZoneSelectedResult(
        val selectedZoneId: Long
    ) : BestTimesZonesResult()
}
