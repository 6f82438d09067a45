/*
 * Declares the parent contract that supplies the checkout component used in inject.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.shopper.checkout.CheckoutRouletteImpl

interface IdentificationFormComponent {

  interface Parent {
    fun identificationComponent(): CheckoutRouletteImpl
  }
}
