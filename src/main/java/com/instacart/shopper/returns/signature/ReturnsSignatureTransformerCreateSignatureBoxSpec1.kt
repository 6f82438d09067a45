/*
 * Provides a no-argument callback that does nothing and sends no event.
 */
package com.instacart.shopper.returns.signature

internal object ReturnsSignatureTransformerCreateSignatureBoxSpec1 : Function0<Unit> {
  override fun invoke() {
  }
}
