/*
 * Holds an optional bag code and count, plus the bag's items.
 */
package com.instacart.shopper.picking.bagstaging.restage

data class OrderState(
    val bagCode: String? = null,
    val bagCount: Int? = null,
    val bagItems: List<BagItems> = emptyList()
)
