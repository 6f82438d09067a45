/*
 * Bundles an optional order item with delivery, customer-notification, batch-rank, bypass and
 * multi-batch values into one immutable value.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.ISOrderItem

data class TrifleCompliantCachedData(
    val orderItem: ISOrderItem?,
    val deliveryId: Long,
    val customerHasNotificationsEnabled: Boolean,
    val customerFirstName: String,
    val batchRank: Int,
    val isBypass: Boolean,
    val isMultiBatch: Boolean
)
