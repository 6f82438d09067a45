package com.instacart.shopper.bag.staging.locations

/**
 * Name, quantity and click callback for one bag location.
 */
data class BagLocationSpec(
    val name: String,
    val quantity: Int,
    val onClick: () -> Unit,
)
