/*
 * Forwards each text field edit as UpdateName. Only the plain text is kept, and the selection and
 * styling are dropped.
 */
package com.instacart.shopper.returns.signature

import androidx.compose.ui.text.input.TextFieldValue

internal class ReturnsSignatureTransformerCreateNameInputSpec1(private val eventConsumer: (Event) -> Unit) : Function1<TextFieldValue, Unit> {
  override fun invoke(value: TextFieldValue) {
    eventConsumer(Event.UpdateName(value.annotatedString.text))
  }
}
