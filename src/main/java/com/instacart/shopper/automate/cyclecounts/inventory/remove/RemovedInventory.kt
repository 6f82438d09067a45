/*
 * Holds one removal reason row: its reason type, heading, optional subtitle, check state and
 * units.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import com.instacart.shopper.data.wms.cycle_count.RemovalReason

data class RemovedInventory(
    val type: RemovalReason,
    val reason: String,
    val info: String?,
    val checked: Boolean,
    val units: Double
)
