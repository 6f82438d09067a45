/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.instacart.shopper.checkout.shop2bag

internal class Shop2BagRouletteApiFilterModule
