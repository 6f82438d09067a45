/*
 * Wraps a RouletteClient, exposing it to Java as the plain field client.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.roulette.RouletteClient

class LmdRouletteImpl(
    @JvmField val client: RouletteClient
)
