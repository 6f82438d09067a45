package com.instacart.shopper.store_busyness.data

/**
 * Pairs hours text with a display style; each HoursTextStyle carries a lowercase string key such
 * as "warning".
 */
data class ServiceHoursInfo(
        val text: String,
        val style: HoursTextStyle
) {

    enum class HoursTextStyle(val key: String) {
        DEFAULT(key = "default"),
        WARNING(key = "warning"),
        IMPORTANT(key = "important")
    }
}
