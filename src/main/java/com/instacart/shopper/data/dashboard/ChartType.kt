/*
 * Enumerates the two chart kinds, one for sales and one for orders.
 */
package com.instacart.shopper.data.dashboard

enum class ChartType {
    SALES,
    ORDERS,
}
