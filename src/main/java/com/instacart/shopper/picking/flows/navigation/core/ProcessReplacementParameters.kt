package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISOrderItem

/**
 * What a replacement processor works on: where the replacement came from and the order item it
 * replaces.
 */
data class ProcessReplacementParameters(
    val attibutes: ReplacementAttributes,
    val orderItem: ISOrderItem,
)
