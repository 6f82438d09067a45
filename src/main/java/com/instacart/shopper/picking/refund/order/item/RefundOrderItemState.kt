/*
 * Pairs the screen's UI state, which is loading by default, with optional analytics data.
 */
package com.instacart.shopper.picking.refund.order.item

data class RefundOrderItemState(
    val uiState: RefundOrderItemUiState = RefundOrderItemUiState(),
    val analyticsData: AnalyticsData? = null
)
