/*
 * Defines the three selectable store metrics time ranges, each with a query name, string resource
 * and day count, and builds from them an analytics event name and a date label ending yesterday.
 */
package com.instacart.shopper.partner_pick.metrics.store

import androidx.annotation.StringRes
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.partner.pick.impl.R
import java.util.Calendar
import java.util.Date

enum class PartnerPickMetricsTimeRange(val nameForQuery: String, @StringRes val nameResId: Int, val days: Short) {
    YESTERDAY("yesterday", R.string.is_yesterday, 1),
    LAST_7_DAYS("last_7_days", R.string.is_last_7_days, 7),
    LAST_30_DAYS("last_30_days", R.string.is_last_30_days, 30);

    /**
     * Built from nameForQuery, so LAST_30_DAYS gives a name ending in .last_30_days.
     */
    val event = "partner_pick.manager_store_performance_time_filter.$nameForQuery"

    fun label(): String {
        return when (this) {
            YESTERDAY -> {
                offsetLabel(daysBack = 1)
            }
            LAST_7_DAYS -> {
                // The start date drops the year while the end keeps it, giving a month-day start,
                // a dash, then month, day and year.
                val first = offsetLabel(daysBack = 7, format = "MMM d")
                val last = offsetLabel(daysBack = 1)
                "$first - $last"
            }
            LAST_30_DAYS -> {
                val first = offsetLabel(daysBack = 30, format = "MMM d")
                val last = offsetLabel(daysBack = 1)
                "$first - $last"
            }
        }
    }

    private fun offsetLabel(daysBack: Int, format: String = "MMM d, yyyy"): String {
        // Counts back from the device's current date.
        val date = DateExt.add(Date(), Calendar.DAY_OF_MONTH, -daysBack)
        return DateExt.toStringFormat(date, format)
    }
}
