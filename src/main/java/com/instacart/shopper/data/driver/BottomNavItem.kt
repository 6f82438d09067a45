/*
 * Bottom navigation tabs, each mapped by Moshi to a lowercase snake_case JSON name.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json

enum class BottomNavItem {
    @Json(name = "home") HOME,
    @Json(name = "active_orders") ACTIVE_ORDERS,
    @Json(name = "schedule") SCHEDULE,
    @Json(name = "account") ACCOUNT,
}
