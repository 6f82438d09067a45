/*
 * Collapse state of a section plus the icons for its hidden and shown states.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.design.compose.atoms.IconSlot

data class CollapsibleConfig(
    val isCollapsed: Boolean,
    val hidden: IconSlot,
    val shown: IconSlot
)
