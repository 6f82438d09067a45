/*
 * The reference item, quantity and weight that an item is checked against; any of them may be
 * null.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.ISItem

data class ItemValidationBaseline(
        val item: ISItem?,
        val quantity: Int?,
        val weight: Double?,
)
