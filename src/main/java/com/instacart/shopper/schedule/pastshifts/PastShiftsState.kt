/*
 * Immutable screen state: a loading flag and the rows of past shifts.
 */
package com.instacart.shopper.schedule.pastshifts

data class PastShiftsState(
    val isLoading: Boolean = false,
    val pastShifts: List<PastShift> = emptyList(),
)
