package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * filteredOrderItems has a star element type, so readers must cast each item.
 */
data class BagStagingDelivery(
    val delivery: ISOrderDelivery,
    val filteredOrderItems: ArrayList<*>,
    val subTitleText: ResourceTextWithFormatArgs
)
