/*
 * Immutable value holding a bag label's location name, found state, location type and index.
 */
package com.instacart.shopper.ids.shopper.bag

import com.instacart.shopper.data.delivery.ISBagLocation

data class BagLabelSpec(
    val locationName: String?,
    val isFound: Boolean,
    val locationType: ISBagLocation.BagLocationType?,
    val index: Int
)
