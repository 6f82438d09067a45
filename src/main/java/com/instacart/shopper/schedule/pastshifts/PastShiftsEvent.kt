/*
 * Load event carrying the time pattern and locale for formatting shifts.
 */
package com.instacart.shopper.schedule.pastshifts

import com.instacart.shopper.mvi.MviEvent
import java.util.Locale

sealed class PastShiftsEvent : MviEvent() {
    data class Load(val timePattern: String, val locale: Locale) : PastShiftsEvent()
}
