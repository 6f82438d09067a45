package com.instacart.shopper.picking.bagscan.scan_bags

/**
 * bagLabelsSpec is a mutable ArrayList, so equality follows later edits.
 */
data class BagItems(
    val name: String,
    val bagCountStr: String,
    val bagLabelsSpec: ArrayList<ISBagLabel>,
)
