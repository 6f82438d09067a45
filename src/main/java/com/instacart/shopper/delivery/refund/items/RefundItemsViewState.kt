/*
 * Screen state; defaults mean loading, with no error and no data yet.
 */
package com.instacart.shopper.delivery.refund.items

data class RefundItemsViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val data: RefundItemsData? = null
)
