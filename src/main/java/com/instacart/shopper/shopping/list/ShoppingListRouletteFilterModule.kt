package com.instacart.shopper.shopping.list

/**
 * Declares no members, so creating an instance has no setup or side effects.
 */
class ShoppingListRouletteFilterModule {

}
