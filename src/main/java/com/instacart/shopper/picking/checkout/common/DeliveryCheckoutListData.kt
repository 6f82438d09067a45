package com.instacart.shopper.picking.checkout.common

import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * Pairs a delivery with its steps.
 */
data class DeliveryCheckoutListData(
    val delivery: ISOrderDelivery,
    val steps: List<CheckoutStep>,
)
