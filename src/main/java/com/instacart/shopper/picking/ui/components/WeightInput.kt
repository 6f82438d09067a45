/*
 * Shows an editable weight field built from a WeightInputSpec. The field keeps its text in local
 * text-field state, and every change it observes goes back out through the spec's callback. The
 * numeric transformation, decimal keyboard and trailing unit label shape what the shopper can
 * type.
 */
package com.instacart.shopper.picking.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.instacart.design.compose.atoms.textField.ObserveTextStateEffect
import com.instacart.design.compose.molecules.textFields.LargeTextField
import com.instacart.design.compose.molecules.textFields.specs.LargeTextLabelPosition
import com.instacart.shopper.ids.shopper.input.DecimalPolicy
import com.instacart.shopper.ids.shopper.input.TotalDigitsLimit
import com.instacart.shopper.ids.shopper.input.createNumericInputTransformation

@Composable
internal fun WeightInput(
    spec: WeightInputSpec,
    modifier: Modifier = Modifier
) {
    // spec.value only seeds the state when it is first created, so later changes to spec.value do
    // not overwrite what the shopper has typed.
    val textState = rememberTextFieldState(spec.value)

    // Passes each text value the effect reports to spec.onValueChange, so the caller receives
    // edits without owning the field state.
    ObserveTextStateEffect(
        state = textState,
        action = { spec.onValueChange(it) }
    )

    // The transformation is set up for at most three decimal places with a three-digit total
    // limit, and the keyboard turns off autocorrect and offers Done.
    LargeTextField(
        modifier = modifier,
        state = textState,
        label = spec.costUnitText,
        labelPosition = LargeTextLabelPosition.Trailing,
        inputTransformation = createNumericInputTransformation(
            DecimalPolicy.AllowDecimals(maxPlaces = 3), totalDigitsLimit = TotalDigitsLimit.Limit(3)),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        validity = spec.validity,
    )
}
