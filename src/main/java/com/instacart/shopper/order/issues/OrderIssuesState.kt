/*
 * Screen state with loading and error flags and rows, all defaulting to idle and empty.
 */
package com.instacart.shopper.order.issues

data class OrderIssuesState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val items: List<OrderIssueViewItem> = emptyList()
)
