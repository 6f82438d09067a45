/*
 * Pairs an item id with a product id for event payloads.
 */
package com.instacart.shopper.unfound.flow.analytics

data class UnfoundFlowItem(
    val itemId: Long,
    val productId: Long
)
