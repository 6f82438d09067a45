/*
 * Converts between java.util.Date and protobuf google.type.Date using a default-zone Calendar;
 * each direction undoes the other's one-month shift.
 */
package com.instacart.shopper.automate.extensions

import java.util.Calendar
import java.util.Date

private const val CURRENT_PARSING_MONTH_OFFSET = 1

fun Date.toRpcDate(): com.google.type.Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return com.google.type.Date(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + CURRENT_PARSING_MONTH_OFFSET,
        calendar.get(Calendar.DAY_OF_MONTH)
    )
}

fun com.google.type.Date.toDate(): Date {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    // Calendar months start at zero, so proto month 3 (March) becomes Calendar month 2; the time
    // of day is left as the current time.
    calendar.set(Calendar.MONTH, month - CURRENT_PARSING_MONTH_OFFSET)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    return calendar.time
}
