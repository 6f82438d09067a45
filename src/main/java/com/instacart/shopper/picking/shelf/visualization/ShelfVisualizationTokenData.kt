/*
 * Holds a token string together with its expiry time, stored as a Long.
 */
package com.instacart.shopper.picking.shelf.visualization

data class ShelfVisualizationTokenData(
    val token: String,
    val expiresAt: Long
)
