/*
 * Declares a factory that builds the transformer around an events callback.
 */
package com.instacart.shopper.picking.specific.replacement

interface SpecificReplacementTransformer {

  interface Factory {
    fun create(events: (SpecificReplacementEvent) -> Unit): SpecificReplacementTransformerImpl
  }
}
