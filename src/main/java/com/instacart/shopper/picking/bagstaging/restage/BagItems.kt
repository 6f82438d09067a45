package com.instacart.shopper.picking.bagstaging.restage

import com.instacart.shopper.ids.shopper.bag.BagLabelSpec

/**
 * bagCountStr is held as text.
 */
data class BagItems(val name: String, val bagCountStr: String, val bagLabels: List<BagLabelSpec>)
