package com.instacart.shopper.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Returns the current time as a Date; [date] is not used
 */
@Suppress("UNUSED_PARAMETER")
fun ISDate(date: Date = Date()): Date {
    return Calendar.getInstance().time
}

/**
 * Calculate a new Date by adding or subtracting from a specific [field].
 * For example to subtract 24 from the current month in a Date: `date.add(Calendar.MONTH, -24)`
 */
fun Date.add(field: Int, value: Int): Date {
    return Calendar.getInstance().apply {
        time = this@add
        add(field, value)
    }.time
}

/**
 * Builds a Date in the local time zone from the year, month, day, hour, minute and second
 * this Date has in UTC.
 */
fun Date.extractDateTimeComponent(): Date {
    // Fields are read in UTC and written in the default zone, so 10:00 UTC becomes 10:00 local and
    // the instant shifts unless the device is in UTC.
    val inputCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        time = this@extractDateTimeComponent
    }

    // Milliseconds are not set, so they keep the current time's value.
    val outputCalendar = Calendar.getInstance().apply {
        set(
            inputCalendar.get(Calendar.YEAR),
            inputCalendar.get(Calendar.MONTH),
            inputCalendar.get(Calendar.DAY_OF_MONTH),
            inputCalendar.get(Calendar.HOUR_OF_DAY),
            inputCalendar.get(Calendar.MINUTE),
            inputCalendar.get(Calendar.SECOND)
        )
    }

    return outputCalendar.time
}

/**
 * Returns whether or not the date is greater than or at least age in years
 */
infix fun Date.isAtLeastOfAge(age: Int): Boolean {
    val calendar = Calendar.getInstance().apply {
        // A date exactly equal to now minus age years counts as of age.
        add(Calendar.YEAR, age * -1)
    }
    val minDate = calendar.time
    return (this.before(minDate)) || (this == minDate)
}

/**
 * Returns whether or not the dates represent the same day
 */
infix fun Date.isSameDay(other: Date?): Boolean {
    if (other == null) return false
    val calendar = Calendar.getInstance().apply {
        time = this@isSameDay
    }
    val otherCalendar = Calendar.getInstance().apply{
        time = other
    }
    // Both days are compared in the default time zone.
    return calendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == otherCalendar[Calendar.DAY_OF_YEAR]
}

/**
 * @param date date of birth
 * @return true if the date of birth the year < 1900 else false
 */
fun isSuspectDob(
        date: Date?
) : Boolean =
        date?.let {
            // The year is read in the default zone; a null date returns false.
            val calendar = Calendar.getInstance().apply {
                time = date
            }
            val dobYear = calendar.get(Calendar.YEAR)
            val cutOffYear = 1900
            dobYear < cutOffYear
        } ?: false

/**
 * Returns whether or not the date is today
 */
fun Date.isToday(): Boolean {
    return this isSameDay Calendar.getInstance().time
}

/**
 * Takes a time in milliseconds and return a string in format M:SS
 */
fun Long.millisToMinutesSeconds(): String {
    // Minutes are not capped at 60: 3,725,000 ms gives 62:05.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this).toString()
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this).rem(60).toString().padStart(2, '0')
    return "$minutes:$seconds"
}

/**
 * Strip down a Date to just the date component, 12am
 */
fun Date.stripTime(): Date {
    // Midnight in the default time zone, not UTC.
    return Calendar.getInstance().apply {
        time = this@stripTime
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

/**
 * Convert a Date into epoch seconds time
 */
fun Date.toEpochTime(): Long {
    // Integer division drops milliseconds: 1500 ms gives 1.
    return this.time / 1000
}

/**
 * Converts the date into a formatted String
 */
fun Date.toStringFormat(format: String, timeZone: TimeZone = TimeZone.getDefault(), locale: Locale = Locale.getDefault()): String {
    // A new SimpleDateFormat per call, so no instance is shared across threads.
    return SimpleDateFormat(format, locale).apply {
        this.timeZone = timeZone
        this.isLenient = false
    }.format(this)
}

/**
 * Converts the date into the String format that the server expects
 */
fun Date.toStringServerFormat(): String {
    // Locale.US keeps digits ASCII; Z writes the offset as +0000.
    return toStringFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", TimeZone.getTimeZone("UTC"), Locale.US)
}

/**
 * Converts the date into the String format that the server expects
 */
fun Date.toStringServerFormatDateOnly(): String {
    // The day is taken in UTC, so it can differ from the local date.
    return toStringFormat("yyyy-MM-dd", TimeZone.getTimeZone("UTC"), Locale.US)
}

/**
 * The functions above under the DateExt name, for callers that call them as DateExt.name(receiver, ...).
 */
object DateExt {
    @JvmStatic @JvmOverloads fun ISDate(date: Date = Date()): Date = com.instacart.shopper.ext.ISDate(date)

    @JvmStatic fun add(date: Date, field: Int, value: Int): Date = date.add(field, value)

    @JvmStatic fun isSameDay(date: Date, other: Date?): Boolean = date isSameDay other

    @JvmStatic fun isSuspectDob(date: Date?): Boolean = com.instacart.shopper.ext.isSuspectDob(date)

    @JvmStatic fun isToday(date: Date): Boolean = date.isToday()

    @JvmStatic fun millisToMinutesSeconds(millis: Long): String = millis.millisToMinutesSeconds()

    @JvmStatic fun stripTime(date: Date): Date = date.stripTime()

    @JvmStatic fun toEpochTime(date: Date): Long = date.toEpochTime()

    @JvmStatic @JvmOverloads fun toStringFormat(
        date: Date,
        format: String,
        timeZone: TimeZone = TimeZone.getDefault(),
        locale: Locale = Locale.getDefault()
    ): String = date.toStringFormat(format, timeZone, locale)

    @JvmStatic fun toStringServerFormat(date: Date): String = date.toStringServerFormat()

    @JvmStatic fun toStringServerFormatDateOnly(date: Date): String = date.toStringServerFormatDateOnly()
}
