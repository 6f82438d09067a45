/*
 * Declares a class with no members, holding no state or behaviour.
 */
package com.instacart.shopper.checkout.payment.bypass

class CheckoutBypassPaymentCardDisplayValueRouletteFilterModule {

}
