/*
 * Renders a large single-line field for entering a picked item's unit count and reports each
 * accepted edit upward. The typed text lives in state local to the composable. Error state and the
 * trailing hint come from the caller's Quantity spec, so validation messages are decided elsewhere
 * and only shown here.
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
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.inputs.LargeInputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.picking.item.PickItemEvent
import com.instacart.shopper.automate.picking.item.UnitsInputSpec
import com.instacart.shopper.ids.compose.input.InputWithEndText

/**
 * Keyboard focus is requested every time this field appears, and the IME action is Next, so the
 * shopper moves on to a following field after entering the count.
 */
@Composable
internal fun QuantityInput(quantity: UnitsInputSpec.Quantity, eventConsumer: (PickItemEvent) -> Unit) {
    // Remembered across recompositions and always starts blank; it is not seeded from the spec's
    // currentValue, so a fresh composition shows an empty field.
    val input = remember { mutableStateOf(TextFieldValue("")) }

    InputWithEndText(
        value = input.value,
        onValueChange = {
            val value = it.annotatedString.text
            // Only whole numbers (or an empty field) are accepted
            if (value.isEmpty() || value.toIntOrNull() != null) {
                // A rejected edit skips both this write and the event. Typing "1.5" or "12a", or a
                // number past Int range such as 3000000000, leaves the field on its previous text.
                input.value = it
                // The event carries the raw string, which is empty when the field is cleared,
                // paired with quantityOrdered from the spec.
                eventConsumer(PickItemEvent.ChangeQuantityInputValue(quantity.quantityOrdered, value))
            }
        },
        size = InputSize.Large,
        textStyle = TextStyleSpec.Headline,
        autoFocusKeyboard = true,
        singleLine = true,
        validity = quantity.validity,
        endText = quantity.hint.toTextSpec(),
        placeholderSlot = LargeInputPlaceholderSlot(
            placeholderText = ResourceText(R.string.pick_item_quantity_input_placeholder),
            textStyle = TextStyleSpec.Headline,
            true
        ),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        )
    )
}

/**
 * Three previews show an error with a hint, a valid field with no hint, and the zero-quantity
 * error.
 */
@Preview
@Composable
private fun WeightAndQuantityInputPreview() = PreviewThemeShopper {
    Column {
        QuantityInput(
            UnitsInputSpec.Quantity(
                currentValue = "",
                hint = "This product has ambigious units",
                quantityOrdered = 1.0,
                validity = Validity.Error("Some generic error".toTextSpec()),
                isError = true,
            )
        ) {}
        QuantityInput(
            UnitsInputSpec.Quantity(
                currentValue = "",
                hint = "",
                quantityOrdered = 1.0,
                validity = Validity.Valid,
                isError = false,
            )
        ) {}
        QuantityInput(
            UnitsInputSpec.Quantity(
                currentValue = "",
                hint = "",
                quantityOrdered = 1.0,
                validity = Validity.Error("Quantity must not be 0".toTextSpec()),
                isError = true,
            )
        ) {}
    }
}
