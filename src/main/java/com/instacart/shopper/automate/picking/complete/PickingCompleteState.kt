/*
 * Screen state for picking complete; loading stays true until a load result replaces it.
 */
package com.instacart.shopper.automate.picking.complete

data class PickingCompleteState(
    val isLoading: Boolean = true,
    val isSplitOrder: Boolean = false
)
