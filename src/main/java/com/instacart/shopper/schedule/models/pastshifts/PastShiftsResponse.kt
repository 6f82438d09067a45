/*
 * Carries a date string and its list of shifts, mapped by Moshi.
 */
package com.instacart.shopper.schedule.models.pastshifts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PastShiftsResponse(
    val date: String,
    val shifts: List<Shift>
)
