package com.instacart.shopper.checkout.shop2bag

/**
 * An empty class with no members or constructor parameters.
 */
class Shop2BagPersistentPageRouletteFilterModule
