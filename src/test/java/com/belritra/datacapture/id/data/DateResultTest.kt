/*
 * Checks how DateResult, built from a day, month and year where the day and month may be null,
 * becomes a UTC date, and how two results compare.
 */
package com.belritra.datacapture.id.data

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ID document dates that the identification scan reads birth and expiry from. */
@RunWith(RobolectricTestRunner::class)
class DateResultTest {

    /**
     * clear() zeroes the time of day and any leftover fields before set, so the result is midnight
     * UTC. Calendar months here count from 0, unlike DateResult's months.
     */
    private fun utc(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(year, month, day)
        }.timeInMillis

    @Test
    fun aMissingDayOrMonthIsTheFirstOfIt() {
        assertEquals(utc(2020, Calendar.MARCH, 1), DateResult(null, 3, 2020).utcDate.time)
        assertEquals(utc(1999, Calendar.JANUARY, 1), DateResult(null, null, 1999).utcDate.time)
    }

    @Test
    fun monthsCountFromOne() {
        assertEquals(utc(2031, Calendar.DECEMBER, 24), DateResult(24, 12, 2031).utcDate.time)
    }

    @Test
    fun aMissingFieldIsNotTheSameAsZero() {
        assertEquals(DateResult(null, 5, 2020), DateResult(null, 5, 2020))
        assertNotEquals(DateResult(null, 5, 2020), DateResult(0, 5, 2020))
    }
}
