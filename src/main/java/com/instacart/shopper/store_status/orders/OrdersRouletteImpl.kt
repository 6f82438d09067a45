/*
 * Wraps a RouletteClient as a public property, adding no behaviour.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.roulette.RouletteClient

class OrdersRouletteImpl(
    val client: RouletteClient,
)
