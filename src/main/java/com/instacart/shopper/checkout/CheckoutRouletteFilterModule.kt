/*
 * Declares an empty class with no members or behaviour.
 */
package com.instacart.shopper.checkout

class CheckoutRouletteFilterModule
