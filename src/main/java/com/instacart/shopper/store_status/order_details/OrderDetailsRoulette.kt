package com.instacart.shopper.store_status.order_details

import com.instacart.roulette.RouletteClient

/**
 * Exposes the client that evaluates the order details screen's experiments in OrderDetailsVm.
 */
class OrderDetailsRoulette(
  val rouletteClient: RouletteClient
)
