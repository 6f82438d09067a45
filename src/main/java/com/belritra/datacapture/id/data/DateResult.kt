/*
 * Holds a document date whose day and month may be absent and turns it into a java.util.Date,
 * either in UTC or in the device's default time zone; equality and hashing use the three fields.
 */
package com.belritra.datacapture.id.data

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * An ID document date.
 */
class DateResult(val day: Int?, val month: Int?, val year: Int) {

    /**
     * Builds midnight with milliseconds zeroed in the given zone; a missing day becomes 1 and a
     * missing month January, and the 1-based month is shifted to Calendar's 0-based index, so
     * month 3 becomes index 2, March.
     */
    private fun convertToDate(timeZone: TimeZone): Date {
        val calendar = Calendar.getInstance(timeZone)

        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.DAY_OF_MONTH, day ?: 1)
        calendar.set(Calendar.MONTH, if (month == null) Calendar.JANUARY else month!! - 1)
        calendar.set(Calendar.YEAR, year)

        return calendar.time
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateResult

        if (day != other.day) return false
        if (month != other.month) return false
        if (year != other.year) return false

        return true
    }

    /**
     * A null day or month counts as 0; day 5, no month, year 2000 gives (5*31+0)*31+2000 = 6805.
     */
    override fun hashCode(): Int {
        var result = day ?: 0
        result = 31 * result + (month ?: 0)
        result = 31 * result + year
        return result
    }

    /**
     * Returns the same date as UTC.
     */
    val utcDate: Date get() = convertToDate(TimeZone.getTimeZone("UTC"))

    /**
     * Returns the same date as local time.
     */
    val localDate: Date get() = convertToDate(TimeZone.getDefault())

    /**
     * Returns the same date as UTC.
     */
    @Deprecated(message = "toDate was renamed to utcDate.",
                replaceWith = ReplaceWith("utcDate"))
    fun toDate(): Date = utcDate
}
