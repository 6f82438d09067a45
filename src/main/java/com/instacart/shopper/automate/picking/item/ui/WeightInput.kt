/*
 * Renders a large single-line field for a picked item's weight, letting only decimal text through
 * and reporting each accepted edit as a weight-change event. The current text is held in local
 * state. Validity and the trailing hint text come from the caller's Weight spec, and the caller
 * decides whether the keyboard opens on entry.
 */
package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.inputs.LargeInputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.picking.item.PickItemEvent
import com.instacart.shopper.automate.picking.item.UnitsInputSpec
import com.instacart.shopper.ids.compose.input.InputWithEndText

/**
 * Unlike the quantity field, the IME action is Done and the event carries only the text, with no
 * ordered amount attached.
 */
@Composable
internal fun WeightInput(
    weight: UnitsInputSpec.Weight,
    autoFocusKeyboard: Boolean,
    eventConsumer: (PickItemEvent) -> Unit,
) {
    // Remembered across recompositions and starts blank regardless of the spec's currentValue.
    val input = remember { mutableStateOf(TextFieldValue("")) }

    InputWithEndText(
        value = input.value,
        onValueChange = {
            val value = it.annotatedString.text
            // Only decimal numbers (or an empty field) are accepted
            if (value.isEmpty() || value.toDoubleOrNull() != null) {
                // Partial decimals such as "2." or ".5" parse as doubles and are kept, so the
                // shopper can type "2.5" one character at a time. "2,5" fails to parse, and that
                // edit is dropped without an event.
                input.value = it
                // An empty string is sent when the field is cleared.
                eventConsumer(PickItemEvent.ChangeWeightInputValue(value))
            }
        },
        size = InputSize.Large,
        textStyle = TextStyleSpec.Headline,
        autoFocusKeyboard = autoFocusKeyboard,
        singleLine = true,
        validity = weight.validity,
        endText = ValueText(weight.hint),
        placeholderSlot = LargeInputPlaceholderSlot(
            placeholderText = ResourceText(R.string.pick_item_weight_input_placeholder),
            textStyle = TextStyleSpec.Headline,
            true
        ),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        )
    )
}

/**
 * Previews cover a hinted valid field, a plain valid field and an error state, all with auto focus
 * off.
 */
@Preview
@Composable
private fun WeightInputPreview() = PreviewThemeShopper {
    Column {
        WeightInput(
            UnitsInputSpec.Weight(
                currentValue = "",
                hint = "about 8oz",
                validity = Validity.Valid,
                isError = false
            ),
            autoFocusKeyboard = false
        ) {}
        WeightInput(
            UnitsInputSpec.Weight(
                currentValue = "",
                hint = "",
                validity = Validity.Valid,
                isError = false
            ),
            autoFocusKeyboard = false
        ) {}
        WeightInput(
            UnitsInputSpec.Weight(
                currentValue = "",
                hint = "",
                validity = Validity.Error(ValueText("Invalid weight. Check cart and try again.")),
                isError = true
            ),
            autoFocusKeyboard = false
        ) {}
    }
}
