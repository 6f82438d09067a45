/*
 * Bundles a text field's current value and placeholder with the callback that receives each edited
 * value.
 */
package com.instacart.shopper.returns.signature

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class InputFieldSpec(
  val value: TextFieldValue,
  val placeholderText: ResourceText,
  val onValueChange: (TextFieldValue) -> Unit
)
