/*
 * Defines the tabs that filter active orders, each pairing a delivery-status string with string
 * resources for its title and its empty-list message, plus a short tag.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.shopper.data.R

enum class ActiveOrderTab(val status: String, val title: Int, val noContent: Int, val tag: String) {
    /**
     * ALL has an empty status, while every other tab's status carries the ORDER_DELIVERY_STATUS_
     * prefix.
     */
    ALL("", R.string.active_orders_all, R.string.no_active_orders, "all"),
    RUNNING("ORDER_DELIVERY_STATUS_RUNNING", R.string.active_orders_running, R.string.no_running_active_orders, "running"),
    DELIVERING("ORDER_DELIVERY_STATUS_DELIVERING", R.string.active_orders_delivering, R.string.no_delivering_active_orders, "delivering"),
    STAGED("ORDER_DELIVERY_STATUS_STAGED", R.string.active_orders_staged, R.string.no_staged_active_orders, "staged"),
    SHOPPING("ORDER_DELIVERY_STATUS_SHOPPING", R.string.active_orders_shopping, R.string.no_shopping_active_orders, "shopping"),
    UPCOMING("ORDER_DELIVERY_STATUS_UPCOMING", R.string.active_orders_upcoming, R.string.no_upcoming_active_orders, "upcoming"),
    COMPLETED("ORDER_DELIVERY_STATUS_COMPLETED", R.string.active_orders_completed, R.string.no_completed_active_orders, "completed")
}
