/*
 * Holds one item delivered to the wrong customer, with its delivered quantity and both customers'
 * names and batch ranks.
 */
package com.instacart.shopper.delivery.moveitem

import com.instacart.shopper.data.orderitem.ISItem

data class MisplacedItem(
    val finalItem: ISItem,
    val deliveredQuantity: Double,
    val correctCustomerName: String,
    val correctCustomerBatchRank: Int,
    val wrongCustomerName: String,
    val wrongCustomerBatchRank: Int
)
