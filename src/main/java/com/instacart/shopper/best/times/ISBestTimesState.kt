/*
 * Screen state holding loading and error flags, the rows to show, and the selected zone, if any.
 */
package com.instacart.shopper.best.times

data class ISBestTimesState(
        val loading: Boolean = false,
        val error: Boolean = false,
        val bestDayTimeItems: List<ISBestDayTimeItem> = emptyList(),
        val currentZoneId: Long? = null
)
