/*
 * Holds the list of view items that the order-issues screen renders.
 */
package com.instacart.shopper.order.issues

data class OrderIssuesContent(
    val items: List<OrderIssueViewItem>
)
