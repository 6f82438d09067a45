package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem

/**
 * filteredOrderItems holds the delivery's items to pick.
 */
data class BagStagingDelivery(
    val delivery: ISOrderDelivery,
    val filteredOrderItems: List<ISOrderItem>,
    val subTitleText: ResourceTextWithFormatArgs
)
