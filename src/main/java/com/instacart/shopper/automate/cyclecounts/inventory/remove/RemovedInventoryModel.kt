/*
 * Pairs the removed inventory entries with a flag that enables incrementing.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

data class RemovedInventoryModel(
    val inventory: List<RemovedInventory>,
    val incrementEnabled: Boolean
)
