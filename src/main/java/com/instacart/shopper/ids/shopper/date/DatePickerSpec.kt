package com.instacart.shopper.ids.shopper.date

import com.instacart.shopper.ext.DateExt
import java.util.Calendar
import java.util.Date

/**
 * Bounds default to 100 years either side of the moment each spec is built.
 */
data class DatePickerSpec(
    val currentDate: Date,
    val maxDate: Date = DateExt.add(Date(), Calendar.YEAR, 100),
    val minDate: Date = DateExt.add(Date(), Calendar.YEAR, -100),
)
