/*
 * Screen state with a loading flag and bagging data, which default to false and null.
 */
package com.instacart.shopper.checkout.bagging

data class BaggingState(
    val isLoading: Boolean = false,
    val data: BaggingData? = null
)
