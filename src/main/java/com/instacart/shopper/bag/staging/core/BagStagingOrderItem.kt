/*
 * Module-side order item, whose image toOrderItems fills from the wire icon.
 */
package com.instacart.shopper.bag.staging.core

data class BagStagingOrderItem(
    val name: String?,
    val image: String?,
    val quantity: Int,
)
