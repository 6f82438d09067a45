/*
 * Lays out a text input whose field fills the remaining width, followed by optional trailing text.
 * BaseInput draws the frame for the given size and validity and hands a text color into its
 * content, and both the field and the end text use that color so they match.
 */
package com.instacart.shopper.ids.compose.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.inputs.BaseInput
import com.instacart.design.compose.molecules.inputs.BaseInputTextField
import com.instacart.design.compose.molecules.inputs.InputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize

@Composable
fun InputWithEndText(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    size: InputSize,
    textStyle: TextStyleSpec,
    autoFocusKeyboard: Boolean,
    singleLine: Boolean,
    validity: Validity,
    modifier: Modifier = Modifier,
    endText: TextSpec? = null,
    placeholderSlot: InputPlaceholderSlot? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The same size goes to both BaseInput and BaseInputTextField so the frame and the field
    // agree, and the second value BaseInput passes to the content is ignored.
    BaseInput(
        inputSize = size,
        modifier = modifier,
        validity = validity
    ) { textColor, _ ->
        BaseInputTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            inputSize = size,
            modifier = Modifier.weight(1f),
            textColor = textColor,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            autoFocus = autoFocusKeyboard,
            placeholderSlot = placeholderSlot,
        )

        // Without endText nothing follows the field, and it takes the full inner width.
        if (endText != null) {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = endText, style = TextStyleSpec.Subtitle, color = textColor)
            }
        }
    }
}
