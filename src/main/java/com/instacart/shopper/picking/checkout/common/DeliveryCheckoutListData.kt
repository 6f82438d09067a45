package com.instacart.shopper.picking.checkout.common

import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * Pairs a delivery with its steps; the steps list is untyped, so readers must cast its elements.
 */
data class DeliveryCheckoutListData(
    val delivery: ISOrderDelivery,
    val steps: java.util.ArrayList<*>,
)
