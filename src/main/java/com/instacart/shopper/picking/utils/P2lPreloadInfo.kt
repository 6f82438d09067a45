/*
 * Pairs a warehouse location id with a flag for whether P2l is enabled.
 */
package com.instacart.shopper.picking.utils

data class P2lPreloadInfo(
    val warehouseLocationId: Long,
    val isP2lEnabled: Boolean,
)
