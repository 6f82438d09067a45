/*
 * Pairs a removed item's title with its quantity, which is summed into removedCount.
 */
package com.instacart.shopper.automate.cyclecounts.report

data class RemovedInventoryItem(
    val title: String,
    val quantity: Int
)
