/*
 * State rendered by the scaffold; by default nothing is loading and confirm is disabled.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

data class ForceMarkBagLocationState(
    val isLoading: Boolean = false,
    val isConfirmEnabled: Boolean = false,
    val bagLocations: List<BagLocation> = emptyList(),
)
