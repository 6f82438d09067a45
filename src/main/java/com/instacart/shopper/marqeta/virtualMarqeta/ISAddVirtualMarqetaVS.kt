/*
 * Screen state for adding a virtual card: loading flag, error text and wallet id.
 */
package com.instacart.shopper.marqeta.virtualMarqeta

data class ISAddVirtualMarqetaVS(
    val isLoading: Boolean = false,
    val error: String? = null,
    val walletId: String? = null
)
