/*
 * Marker interface whose nested Parent contract lets an enclosing component hand out the direct
 * deposit factory.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import com.instacart.telvaren.v2.DaggerISAppComponent.DirectDepositComponent_1c0f2884Factory

interface DirectDepositComponent {

  interface Parent {
    fun directDepositComponent(): DirectDepositComponent_1c0f2884Factory
  }
}
