/*
 * Maps each network FieldType to the form's InputType and to Compose keyboard options. Both
 * mappings are exhaustive when expressions over TEXT, PHONE and CODE.
 */
package com.instacart.shopper.login.phone_change.phone_form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.instacart.shopper.login.phone_change.network.FieldType

fun FieldType.toInputType() = when (this) {
  FieldType.TEXT -> InputType.TEXT_INPUT
  FieldType.PHONE -> InputType.PHONE_INPUT
  FieldType.CODE -> InputType.CODE_INPUT
}

/**
 * Only PHONE reads imeActionDone: true gives Done and false gives Next. TEXT and CODE use Next
 * whatever value is passed.
 */
fun FieldType.toKeyboardOptions(imeActionDone: Boolean) = when (this) {
  FieldType.TEXT -> KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      keyboardType = KeyboardType.Text,
      imeAction = ImeAction.Next
  )
  FieldType.PHONE -> KeyboardOptions(
      keyboardType = KeyboardType.Phone,
      imeAction = if (imeActionDone) {
        ImeAction.Done
      } else {
        ImeAction.Next
      }
  )
  FieldType.CODE -> KeyboardOptions(
      keyboardType = KeyboardType.Number,
      imeAction = ImeAction.Next
  )
}
