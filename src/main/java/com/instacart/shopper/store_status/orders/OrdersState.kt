/*
 * Immutable orders screen state: loading and refresh flags, one Tab per delivery status, and the
 * selected tab index (default 0).
 */
package com.instacart.shopper.store_status.orders

import instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryStatus

data class OrdersState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val tabs: Map<OrderDeliveryStatus, Tab> = emptyMap(),
    val index: Int = 0,
)
