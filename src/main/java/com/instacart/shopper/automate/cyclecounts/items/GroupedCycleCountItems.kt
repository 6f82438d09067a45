/*
 * Holds one location group of cycle-count items, with its display color and expanded flag.
 */
package com.instacart.shopper.automate.cyclecounts.items

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem

data class GroupedCycleCountItems(
    val group: String,
    val color: Int,
    val items: List<CycleCountItem>,
    val expanded: Boolean
)
