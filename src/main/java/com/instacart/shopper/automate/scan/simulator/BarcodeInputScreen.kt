/*
 * Shows a numeric text field above a primary submit button and hands the typed text to onSubmit
 * when either the keyboard's Done action or the button fires. Both paths skip empty text. The
 * field value and the button's enabled flag are kept in remembered state, so they survive
 * recomposition. Only the field's change callback updates them.
 */
package com.instacart.shopper.automate.scan.simulator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.automate.scan.simulator.impl.R

@Composable
internal fun BarcodeInputScreen(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit,
) {
    // Holds the full field value, including text and selection, and starts empty. Each edit
    // replaces it through onValueChange.
    var textValue by remember { mutableStateOf(TextFieldValue("")) }
    // Starts false to match the empty initial text. It is recomputed on every edit, so typing "5"
    // enables the button and deleting it disables the button again.
    var submitEnabled by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Input(
            InputSpec(
                value = textValue,
                onValueChange = { value ->
                    textValue = value
                    submitEnabled = value.text.isNotEmpty()
                },
                size = InputSize.Standard,
                placeholderText = ResourceText(R.string.barcode_input_hint),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (textValue.text.isNotEmpty()) {
                        onSubmit.invoke(textValue.text)
                    }
                })
            )
        )

        // Fixed 16dp gap between the field and the button.
        Spacer(modifier = Modifier.height(16.dp))

        Button(
            ButtonSpec(
                text = ResourceText(R.string.barcode_input_submit),
                enabled = submitEnabled,
                type = ButtonType.Primary,
                onClick = {
                    if (textValue.text.isNotEmpty()) {
                        onSubmit.invoke(textValue.text)
                    }
                }
            )
        )
    }
}
