/*
 * Describes one form input: its key, label, keyboard options, input kind and current value, which
 * defaults to an empty TextFieldValue.
 */
package com.instacart.shopper.login.phone_change.phone_form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.text.TextSpec

data class InputFieldSpec(
  val key: String,
  val label: TextSpec,
  val keyboardOptions: KeyboardOptions,
  val inputType: InputType,
  val inputValue: TextFieldValue = TextFieldValue(),
)
