/*
 * Declares the hook through which a parent component supplies this screen's component factory.
 */
package com.instacart.shopper.returns.signature

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReturnsSignatureComponent {
  interface Parent {
    fun returnsSignatureComponent(): DaggerISAppComponent.ReturnsSignatureComponent_c735fe24Factory
  }
}
