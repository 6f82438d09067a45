package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.ids.shopper.bag.BagLabelSpec

/**
 * One bag type's title, its count text and the labels of its bags.
 */
data class BagItems(
    val name: String,
    val bagCountStr: String,
    val bagLabelsSpec: List<BagLabelSpec>,
)
