/*
 * Three Compose text inputs for the manual item-add form, each driven by an ItemAddInputSpec. Each
 * one seeds its text state from spec.value, reports edits back through spec.onValueChange, and
 * shows spec.errorSpec as an error state. They differ in filtering and IME action. The name field
 * is unfiltered, the price field is a currency field that rejects amounts over a limit, and the
 * weight/quantity field filters by decimal policy and digit count. In every field the keyboard
 * action hides the keyboard and clears focus.
 */
package com.instacart.shopper.picking.item.add.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import com.instacart.design.compose.atoms.textField.ObserveTextStateEffect
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.textFields.CurrencyTextField
import com.instacart.design.compose.molecules.textFields.TextField
import com.instacart.design.compose.molecules.textFields.specs.CurrencyConfiguration
import com.instacart.shopper.ids.shopper.input.MaxValueConstraint
import com.instacart.shopper.ids.shopper.input.createNumericInputTransformation
import com.instacart.shopper.picking.item.add.ItemAddUiState

@Composable
internal fun ItemNameInput(
    spec: ItemAddUiState.ItemAddInputSpec
) {
    val focusManager: FocusManager = LocalFocusManager.current
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // The state is remembered without keys, so spec.value only sets the initial text; later
    // changes to spec.value do not reset what is shown.
    val textFieldState = rememberTextFieldState(spec.value)
    ObserveTextStateEffect(textFieldState, spec.onValueChange)

    // A null errorSpec means the field is shown as valid.
    val errors = spec.errorSpec?.let { error -> Validity.Error(error) } ?: Validity.Valid

    TextField(
        state = textFieldState,
        label = spec.label,
        validity = errors,
        keyboardOptions = KeyboardOptions(keyboardType = spec.keyboardType, imeAction = ImeAction.Done),
        keyboardActionHandler = remember(keyboardController, focusManager) {
            KeyboardActionHandler {
                // The controller can be null, in which case only focus is cleared.
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    )
}

@Composable
internal fun PriceInput(
    spec: ItemAddUiState.ItemAddInputSpec,
    currencyConfig: CurrencyConfiguration
) {
    val focusManager: FocusManager = LocalFocusManager.current
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    val textFieldState = rememberTextFieldState(spec.value)
    ObserveTextStateEffect(textFieldState, spec.onValueChange)

    // Rejects amounts above the spec's maximum
    val maxValueConstraint = spec.maxValueConstraint
    // The bound is inclusive. With a maximum of 500.0, the value 500.0 passes and 500.01 fails; an
    // edit over the maximum is rejected.
    val validator = InputTransformation {
        // Text that does not parse as a number, such as an empty field, yields null and the edit
        // is kept unchecked.
        val amount = toString().toDoubleOrNull()
        // When the constraint is not a Limit, every edit is kept.
        if (amount != null && maxValueConstraint is MaxValueConstraint.Limit && amount > maxValueConstraint.max) {
            // Restores the text as it was before this edit, so the field keeps its last accepted
            // value.
            revertAllChanges()
        }
    }

    val errors = spec.errorSpec?.let { error -> Validity.Error(error) } ?: Validity.Valid

    CurrencyTextField(
        currencyConfiguration = currencyConfig,
        state = textFieldState,
        label = spec.label,
        validity = errors,
        inputTransformation = validator,
        options = KeyboardOptions(keyboardType = spec.keyboardType, imeAction = ImeAction.Next),
        handler = remember(keyboardController, focusManager) {
            KeyboardActionHandler {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    )
}

@Composable
fun WeightQuantityInput(
    spec: ItemAddUiState.ItemAddInputSpec
) {
    val focusManager: FocusManager = LocalFocusManager.current
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    val textFieldState = rememberTextFieldState(spec.value)
    ObserveTextStateEffect(textFieldState, spec.onValueChange)

    val errors = spec.errorSpec?.let { error -> Validity.Error(error) } ?: Validity.Valid
    // Called on every recomposition rather than remembered, using the spec's decimal policy and
    // total digit limit.
    val inputTransformation = createNumericInputTransformation(spec.decimalPolicy, spec.totalDigitsLimit)

    TextField(
        state = textFieldState,
        label = spec.label,
        validity = errors,
        inputTransformation = inputTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = spec.keyboardType, imeAction = ImeAction.Done),
        keyboardActionHandler = remember(keyboardController, focusManager) {
            // Done hides the keyboard and drops focus.
            KeyboardActionHandler {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    )
}
