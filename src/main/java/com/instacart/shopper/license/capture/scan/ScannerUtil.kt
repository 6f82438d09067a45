package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.scan.IdentificationParsingData

import java.util.Calendar
import java.util.Date

// A valid id belongs to a 30-year-old and expires in 5 years; otherwise a 10-year-old with an expired id
fun getIdentificationData(isValid: Boolean) = IdentificationParsingData(
    "213123",
    "John Doe",
    dateOffset(if (isValid) -30 else -10),
    dateOffset(if (isValid) 5 else -1),
    "CA",
    "US",
)

/**
 * Shifts the current time by whole years, e.g. -30 gives today's date thirty years back, with
 * minutes set to 30.
 */
fun dateOffset(offsetYears: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, offsetYears)
    calendar.set(Calendar.MINUTE, 30)

    return calendar.time
}
