/*
 * Display strings for one past shift: date, time range and address.
 */
package com.instacart.shopper.schedule.pastshifts

data class PastShift(
    val date: String,
    val timeRange: String,
    val address: String
)
