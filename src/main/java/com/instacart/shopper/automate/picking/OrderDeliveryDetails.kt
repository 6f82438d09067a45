/*
 * Holds an integer batch rank together with a description string.
 */
package com.instacart.shopper.automate.picking

data class OrderDeliveryDetails(
    val batchRank: Int,
    val description: String,
)
