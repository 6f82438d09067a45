/*
 * Modal sheets of the checkout intro; Announcement leads on to SelectCheckoutType.
 */
package com.instacart.shopper.checkout.intro

enum class CheckoutModalSheet {
    Announcement,
    SelectCheckoutType
}
