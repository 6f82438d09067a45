package com.instacart.shopper.shopping.list

import com.instacart.roulette.RouletteClient

/**
 * Holds the roulette client that the shopping list's feature checks evaluate against.
 */
class ShoppingListRouletteImpl(val client: RouletteClient) {
}
