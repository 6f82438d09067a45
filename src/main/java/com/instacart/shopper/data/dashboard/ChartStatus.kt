/*
 * Enumerates the status choices for a chart: all, pickup or delivery.
 */
package com.instacart.shopper.data.dashboard

enum class ChartStatus {
    ALL,
    PICKUP,
    DELIVERY,
}
