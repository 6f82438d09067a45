/*
 * Pairs an ISBagLocation with a flag saying whether it is checked.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import com.instacart.shopper.data.delivery.ISBagLocation

data class BagLocation(
    val isChecked: Boolean,
    val iSBagLocation: ISBagLocation
)
