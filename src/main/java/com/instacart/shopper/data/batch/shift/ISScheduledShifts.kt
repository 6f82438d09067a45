/*
 * Holds a serializable list of shift days, which is empty when none are given.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISScheduledShifts(
    @Json(name = "days") val days: List<ISShiftDay> = listOf()
) : Serializable 
{

    // Sums shiftLength over every shift of every day once, on first access.
    val calculatedTotalHours by lazy {
        days.flatMap { it.shifts }.sumOf { it.shiftLength }.toLong()
    }
}
