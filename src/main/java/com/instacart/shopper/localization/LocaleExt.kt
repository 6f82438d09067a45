/*
 * These top-level helpers turn Date values into display strings for times, clock ranges and date
 * ranges. Most of them build a pattern string and pass it, with a time zone and sometimes a
 * locale, to the toStringFormat extension. Time patterns follow the device's 12- or 24-hour
 * setting, read through DateFormat.is24HourFormat. buildClockRangeString calls formatForRange once
 * for each end of the range. getLongDateString and getShortDateFormat map the default locale's
 * ISO3 country to a Region and use it to choose a month-first or day-first layout.
 */
package com.instacart.shopper.localization

import android.content.Context
import android.text.format.DateFormat
import com.instacart.shopper.data.delivery.Country
import com.instacart.shopper.ext.isSameDay
import com.instacart.shopper.ext.toStringFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * @return the date referenced as "January 31"
 */

fun toMonthDay(date: Date, locale: Locale): String {
    // The calendar uses the default time zone, so the month and day are read in that zone.
    val cal = Calendar.getInstance().apply {
        time = date
    }

    // LONG_STANDALONE gives the month name as it is written on its own, and the day number is
    // appended as a plain integer, so the 31st of January gives "January 31" in an English locale.
    return cal.getDisplayName(
        Calendar.MONTH,
        Calendar.LONG_STANDALONE,
        locale
    ) + " " + cal.get(Calendar.DAY_OF_MONTH).toString()
}

fun getTimeString(date: Date, context: Context, timeZone: TimeZone = TimeZone.getDefault(), locale: Locale = Locale.getDefault()): String {
    return date.toStringFormat(getTimeHoursMinutesFormat(context), timeZone, locale)
}

fun buildClockRangeString(
    context: Context,
    fromDate: Date,
    fromTimeZone: TimeZone,
    toDate: Date,
    toTimeZone: TimeZone,
    shortPeriod: Boolean = false
): String {
    var rangeString = ""
    // The periods are quoted so the pattern prints them as literal text and does not read a, p or
    // m as pattern letters.
    val period1 = if (shortPeriod) "'a'" else "'am'"
    val period2 = if (shortPeriod) "'p'" else "'pm'"
    // In 24-hour mode both ends use H:mm with no period, for example "9:00 – 13:30".
    if (DateFormat.is24HourFormat(context)) {
        val timeFormat = "H:mm"
        rangeString = fromDate.toStringFormat(timeFormat, fromTimeZone) +
                " – " + toDate.toStringFormat(timeFormat, toTimeZone)
    } else {
        val fromCalendar = Calendar.getInstance(fromTimeZone)
        fromCalendar.time = fromDate
        val toCalendar = Calendar.getInstance(toTimeZone)
        toCalendar.time = toDate

        // The end time always carries a period. The start carries one only when it falls in the
        // other half of the day, so 9:00 to 11:30 in the morning reads "9 – 11:30am", while 11:00
        // to 13:00 reads "11am – 1pm".
        val toAMPM = if (toCalendar.get(Calendar.AM_PM) == Calendar.AM) period1 else period2

        val fromPeriod = if (fromCalendar.get(Calendar.AM_PM) == toCalendar.get(Calendar.AM_PM)) {
            "" // will be added after the end date stamp.
        } else if (fromCalendar.get(Calendar.AM_PM) == Calendar.AM) {
            period1
        } else {
            period2
        }

        val startDateLabel = fromDate.formatForRange(
            fromCalendar,
            fromTimeZone,
            fromPeriod
        )

        val endDateLabel = toDate.formatForRange(
            toCalendar,
            toTimeZone,
            toAMPM
        )

        rangeString = "$startDateLabel – $endDateLabel"
    }

    return rangeString
}

fun Date.formatForRange(
    fromCalendar: Calendar,
    fromTimeZone: TimeZone,
    fromPeriod: String
): String {
    // Whole hours drop the minutes, so 3:00 with period 'pm' formats as "3pm" and 3:15 formats as
    // "3:15pm". The minute is read from the calendar passed in, which buildClockRangeString sets
    // to this same date and zone.
    val timeFormat = if (fromCalendar.get(Calendar.MINUTE) == 0) "h" else "h:mm"
    return toStringFormat(
        timeFormat + fromPeriod,
        fromTimeZone
    )
}

fun toContractedTimeString(date: Date, context: Context, timeZone: TimeZone = TimeZone.getDefault(), locale: Locale = Locale.getDefault()): String {
    val cal = Calendar.getInstance(timeZone)
    cal.time = date

    // On the hour, the hours-only pattern is used, so 14:00 in 12-hour mode goes through "h a". In
    // 24-hour mode both helpers return "H:mm", so the minutes are always shown.
    val contractedTimeFormat = if (cal.get(Calendar.MINUTE) == 0) {
        getTimeHoursFormat(context)
    } else {
        getTimeHoursMinutesFormat(context)
    }

    return date.toStringFormat(contractedTimeFormat, timeZone, locale)
}

fun getShortDayOfTheWeekString(date: Date, timeZone: TimeZone): String = date.toStringFormat("EEE, MMM d", timeZone)

fun formatDateRange(
    startDate: Date,
    endDate: Date,
    timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
    locale: Locale = Locale.getDefault(),
    includeYear: Boolean = false
): String {
    val sameDate = startDate.isSameDay(endDate)
    val startDateCalendar = Calendar.getInstance()
    startDateCalendar.time = startDate
    // Year and month are compared in UTC whatever timeZone is passed. That argument only affects
    // the printed labels.
    startDateCalendar.timeZone = TimeZone.getTimeZone("UTC")
    val endDateCalendar = Calendar.getInstance()
    endDateCalendar.time = endDate
    endDateCalendar.timeZone = TimeZone.getTimeZone("UTC")
    val sameYear = (startDateCalendar[Calendar.YEAR] == endDateCalendar[Calendar.YEAR])
    // When both dates fall on the same day, only the start label is returned, with the full month
    // name, for example "March 5". Otherwise the start label shows the year only when includeYear
    // is set and the years differ.
    var dateFormat = if (sameDate) "MMMM d" else if (includeYear && !sameYear) "MMM d, yyyy" else "MMM d"
    val fromDateLabel = startDate.toStringFormat(dateFormat, timeZone, locale)
    if (sameDate) {
        return fromDateLabel
    }
    val startMonthCalendar = Calendar.getInstance()
    startMonthCalendar.time = startDate
    startMonthCalendar.timeZone = TimeZone.getTimeZone("UTC")
    val endMonthCalendar = Calendar.getInstance()
    endMonthCalendar.time = endDate
    endMonthCalendar.timeZone = TimeZone.getTimeZone("UTC")
    val sameMonth = (
            startMonthCalendar[Calendar.YEAR] == endMonthCalendar[Calendar.YEAR] &&
                    startMonthCalendar[Calendar.MONTH] == endMonthCalendar[Calendar.MONTH]
            )
    // The end label drops the month when both dates share one: March 5 to 9 gives "Mar 5 – 9", and
    // March 30 to April 2 gives "Mar 30 – Apr 2". With includeYear set, the end label always ends
    // in the four-digit year.
    dateFormat = if (includeYear) {
        if (sameMonth) "d, yyyy" else "MMM d, yyyy"
    } else {
        if (sameMonth) "d" else "MMM d"
    }
    val toDateLabel = endDate.toStringFormat(dateFormat, timeZone, locale)
    return "$fromDateLabel – $toDateLabel"
}

fun getLongDateString(date: Date, timeZone: TimeZone): String {
    // Only the Australian and Canadian ISO3 codes are matched; every other country falls back to
    // the US month-first layout.
    val region: Region = when (Locale.getDefault().isO3Country) {
        Country.Australia.iso3Code -> Region.AUS
        Country.Canada.iso3Code -> Region.CAN
        else -> Region.USA
    }

    val dateFormat = if (region == Region.USA) "MMMM d, yyyy" else "d MMMM yyyy"

    return date.toStringFormat(dateFormat, timeZone)
}

/**
 * Gets the short date format for the region of the default locale
 * @return a format giving dates like: 03/31/2021 (US), 31/03/2021 (Canada, Australia)
 */
fun getShortDateFormat(): SimpleDateFormat {
    val region: Region = when (Locale.getDefault().isO3Country) {
        Country.Australia.iso3Code -> Region.AUS
        Country.Canada.iso3Code -> Region.CAN
        else -> Region.USA
    }

    // Both the pattern and the locale come from the Region object, so a default locale of
    // CANADA_FRENCH yields a French-locale formatter.
    return SimpleDateFormat(region.shortDateFormat, region.locale)
}

fun Date.getShortDayOfTheMonthString(timeZone: TimeZone = TimeZone.getDefault()): String = toStringFormat("MMM d", timeZone, Locale.getDefault())

/**
 * pmAmFormat is appended directly after the hour, so callers must supply any spacing or quoting
 * themselves. In 24-hour mode it is ignored.
 */
fun getTimeHoursFormat(context: Context, pmAmFormat: String? = null): String = when {
    DateFormat.is24HourFormat(context) -> "H:mm"
    pmAmFormat != null -> "h$pmAmFormat"
    else -> "h a"
}

fun getTimeHoursMinutesFormat(context: Context, pmAmFormat: String? = null): String = when {
    DateFormat.is24HourFormat(context) -> "H:mm"
    pmAmFormat != null -> "h:mm$pmAmFormat"
    else -> "h:mm a"
}
