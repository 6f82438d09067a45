/*
 * Events fed into the best-times MVI flow: screen load with an optional zone, an info tap on a
 * title row, and a zone change request.
 */
package com.instacart.shopper.best.times

import com.instacart.shopper.mvi.MviEvent

sealed class ISBestTimesEvent: MviEvent() {
    data class ScreenLoadEvent(val zoneId: Long? = null): ISBestTimesEvent()

    data class InfoClickEvent(val bestDayTimeTitle: ISBestDayTimeItem.ISBestDayTimeTitle): ISBestTimesEvent()

    data class ChangeZonesEvent(val currentZoneId: Long): ISBestTimesEvent()
}
