/*
 * Tab kinds for analytics, each mapped to its reported string key.
 */
package com.instacart.shopper.earnings.peak.pay.analytics

enum class TabType(internal val key: String) {
    Week("week"),
    Day("day"),
    Unknown("unknown")
}
