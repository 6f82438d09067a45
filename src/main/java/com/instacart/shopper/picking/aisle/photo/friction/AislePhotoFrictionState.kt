/*
 * Screen state for the aisle photo prompt: loading flag and customer name.
 */
package com.instacart.shopper.picking.aisle.photo.friction

data class AislePhotoFrictionState(
    val isLoading: Boolean = true,
    val customerName: String = "",
)
