package com.instacart.shopper.earnings.week

import com.instacart.events.SerializableEvent

/**
 * Sent when a day's row on the weekly earnings screen is tapped; its fields follow
 * WeeklyEarningsLoaded's.
 */
class WeeklyEarningsDailyEarningTapped : SerializableEvent {
    override val action: String = "tapped"
    override val category: String = "earnings"
    override val sourceElement: String = "daily_earning"
    override val sourcePage: String = "weekly_earnings"
    override val subCategory: String = "summary"

    override fun toJson(): LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(5).apply {
        put("category", category)
        put("sub_category", subCategory)
        put("source_page", sourcePage)
        put("source_element", sourceElement)
        put("action", action)
    }
}
