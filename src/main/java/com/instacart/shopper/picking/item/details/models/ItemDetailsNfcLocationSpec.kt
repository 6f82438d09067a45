/*
 * Plain data read by ItemDetailsNfcLocation: the location text and the hex color it is drawn in.
 */
package com.instacart.shopper.picking.item.details.models

data class ItemDetailsNfcLocationSpec(
    val location: String,
    val locationColorHex: String,
)
