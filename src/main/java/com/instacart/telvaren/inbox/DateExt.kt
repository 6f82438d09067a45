/*
 * Formats a date for the inbox: recent dates get a localized today or yesterday label, and older
 * ones get a compact date in the default time zone, using a pattern chosen by the device locale's
 * country.
 */
package com.instacart.telvaren.inbox

import android.content.res.Resources
import com.instacart.shopper.data.delivery.Country
import com.instacart.shopper.ext.add
import com.instacart.shopper.ext.isToday
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.localization.Region
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.asInboxDateString(resources: Resources): String {
    if (isToday()) return resources.getString(R.string.today) // Same day
    // If this date moved one day forward is today, then this date was yesterday.
    if (add(Calendar.DAY_OF_MONTH, 1).isToday()) return resources.getString(R.string.yesterday) // 1 day ago
    val timeZone = TimeZone.getDefault()
    val iso3Country = Locale.getDefault().isO3Country
    // Any country other than Australia or Canada uses the US format.
    val region = when (iso3Country) {
        Country.Australia.iso3Code -> Region.AUS
        Country.Canada.iso3Code -> Region.CAN
        else -> Region.USA
    }
    return toStringFormat(region.compactDateFormat, timeZone)
}
