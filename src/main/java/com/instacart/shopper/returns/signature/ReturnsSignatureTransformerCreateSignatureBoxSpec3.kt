/*
 * Sends a new ClearSignature event to the consumer on every invocation.
 */
package com.instacart.shopper.returns.signature

internal class ReturnsSignatureTransformerCreateSignatureBoxSpec3(private val eventConsumer: (Event) -> Unit) : Function0<Unit> {
  override fun invoke() {
    eventConsumer(Event.ClearSignature())
  }
}
