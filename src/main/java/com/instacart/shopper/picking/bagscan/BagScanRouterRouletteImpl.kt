/*
 * Holds the RouletteClient that the router uses to evaluate its hot-items toggle.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.roulette.RouletteClient

class BagScanRouterRouletteImpl(
    val client: RouletteClient
)
