/*
 * Pairs a batch uuid with its earnings text as one value.
 */
package com.instacart.shopper.virtual.batches

data class HiddenVirtualBatch(
    val uuid: String,
    val earnings: String
)
