/*
 * Lists the events the peak pay screen handles: loading, optionally for a zone and day or as a
 * refresh, choosing a day, tapping a chart bar or tab, and changing zone.
 */
package com.instacart.shopper.earnings.peak.pay

import com.instacart.shopper.mvi.MviEvent

sealed class PeakPayEvent : MviEvent() {
    /**
     * Every field has a default, so LoadScreenEvent() means no zone, no day and no refresh.
     */
    data class LoadScreenEvent(
        val zoneId: Long? = null,
        val dayIndex: Int? = null,
        val refresh: Boolean = false,
    ) : PeakPayEvent()

    data class SelectDayEvent(val index: Int) : PeakPayEvent()
    data class ClickWeeklyChartBarEvent(val dayIndex: Int) : PeakPayEvent()
    data class ClickTabEvent(val index: Int) : PeakPayEvent()
    data class ChangeZoneEvent(val zoneId: Long, val zoneName: String) : PeakPayEvent()
}
