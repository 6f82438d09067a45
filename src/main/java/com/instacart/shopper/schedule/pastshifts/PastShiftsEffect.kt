/*
 * Effects for past shifts; the only one carries a thrown error.
 */
package com.instacart.shopper.schedule.pastshifts

import com.instacart.shopper.mvi.MviEffect

sealed class PastShiftsEffect : MviEffect() {
    data class Error(val error: Throwable): PastShiftsEffect()
}
