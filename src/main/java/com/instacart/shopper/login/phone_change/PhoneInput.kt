/*
 * Shows a phone number form field built from an InputFieldSpec and reports each edit together with
 * the spec's key.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.shopper.login.phone_change.phone_form.InputFieldSpec
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.login.utils.FormInputField
import com.instacart.shopper.login.utils.R

@Composable
fun PhoneInput(
    spec: InputFieldSpec,
    onDone: () -> Unit,
    onChange: (InputChanged) -> Unit
) {
    // Only the spec's text reaches the field, and each change is wrapped in a new TextFieldValue,
    // so any selection or composition in spec.inputValue is dropped.
    FormInputField(
        field = FormField(spec.inputValue.text),
        placeholder = spec.label,
        leadingIcon = R.drawable.ic_plus_1,
        keyboardType = spec.keyboardOptions.keyboardType,
        imeAction = spec.keyboardOptions.imeAction,
        onDoneClick = onDone,
        onValueChange = { onChange(InputChanged(TextFieldValue(it), spec.key)) }
    )
}
