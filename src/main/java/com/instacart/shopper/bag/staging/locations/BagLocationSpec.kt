/*
 * Describes one bag location row: its name, a quantity and click handler.
 */
package com.instacart.shopper.bag.staging.locations

data class BagLocationSpec(
    val name: String,
    val onClick: () -> Unit,
    val quantity: Int,
)
