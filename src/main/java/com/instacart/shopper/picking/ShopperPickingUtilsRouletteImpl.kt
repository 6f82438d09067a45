/*
 * Holds the RouletteClient passed in at construction and defines no behavior of its own.
 */
package com.instacart.shopper.picking

import com.instacart.roulette.RouletteClient

class ShopperPickingUtilsRouletteImpl(
    val client: RouletteClient
)
