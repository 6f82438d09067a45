/*
 * Builds a Date from a DateResult. A missing month means January, and a missing day means 1 only
 * with isParseAsStart.
 */
package com.instacart.shopper.scan

import com.belritra.datacapture.id.data.DateResult
import java.util.Calendar
import java.util.Date

fun DateResult.date(isParseAsStart: Boolean): Date {
    val c = Calendar.getInstance()

    if (isParseAsStart) {
        c.set(year, (month ?: 1) - 1, day ?: 1)
    } else {
        c.set(year, (month ?: 1) - 1, day!!)
    }

    return c.time
}
