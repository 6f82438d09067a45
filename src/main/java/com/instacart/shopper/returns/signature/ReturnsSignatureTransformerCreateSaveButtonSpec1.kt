/*
 * Sends a new SaveClicked event to the consumer on every invocation.
 */
package com.instacart.shopper.returns.signature

internal class ReturnsSignatureTransformerCreateSaveButtonSpec1(private val eventConsumer: (Event) -> Unit) : Function0<Unit> {
  override fun invoke() {
    eventConsumer(Event.SaveClicked())
  }
}
