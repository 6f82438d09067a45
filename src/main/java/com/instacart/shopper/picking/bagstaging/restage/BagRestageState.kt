/*
 * Its defaults describe an idle state: nothing loading or unassigning, and no order states.
 */
package com.instacart.shopper.picking.bagstaging.restage

data class BagRestageState(
    val isLoading: Boolean = false,
    val isUnassignInProgress: Boolean = false,
    val orderStates: List<OrderState> = emptyList()
)
