/*
 * State for the picking-complete screen, which records only whether the order is split.
 */
package com.instacart.shopper.automate.picking

data class PickingCompleteState(
    val isSplitOrder: Boolean,
)
