/*
 * Holds a tab's tag, title, empty-content value and content list.
 */
package com.instacart.shopper.store_status.orders

data class Tab(
    val tag: String,
    val title: Int,
    val noContent: Int,
    val content: List<OrdersContent>
) {
    /**
     * Counts only Order items, computed once at construction.
     */
    val orderCount = content.filterIsInstance<OrdersContent.Order>().size
}
