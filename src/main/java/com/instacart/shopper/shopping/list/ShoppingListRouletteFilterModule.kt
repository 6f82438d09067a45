package com.instacart.shopper.shopping.list

/**
 * This class declares no members, so creating it has no side effects.
 */
class ShoppingListRouletteFilterModule {
}
