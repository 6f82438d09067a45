/*
 * Holds an item id and a product id; equality compares both values.
 */
package com.instacart.shopper.analytics.structured

data class StructuredUnfoundFlowItem(
    val itemId: Long,
    val productId: Long
)
