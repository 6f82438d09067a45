/*
 * From one daily earning's date, builds a date-only server-format string for requests and a short
 * weekday title in the device's default time zone.
 */
package com.instacart.shopper.earnings.day

import com.instacart.shopper.earnings.endpoint.models.ISDailyEarning
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import java.util.TimeZone

class ISDailyEarningViewModel(earning: ISDailyEarning) {
    val dateForServerCall = DateExt.toStringServerFormatDateOnly(earning.date)
    val toolbarTitle = getShortDayOfTheWeekString(earning.date, TimeZone.getDefault())
}
