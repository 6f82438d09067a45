/*
 * Wraps a RouletteClient and exposes it as a public read-only property, with no other logic.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.roulette.RouletteClient

class MpiHackingRouletteImpl(
    val client: RouletteClient
)
