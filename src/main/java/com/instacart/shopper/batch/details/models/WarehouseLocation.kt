/*
 * Wraps a warehouse's address text in a single-field data class.
 */
package com.instacart.shopper.batch.details.models

data class WarehouseLocation(
    val address: String,
)
