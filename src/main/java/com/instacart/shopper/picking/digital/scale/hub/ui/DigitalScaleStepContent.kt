/*
 * Builds the Compose body for each digital scale hub step. Every layout is a top-aligned column
 * with a 16dp spacer and then a full-width primary button wired to the step's buttonSpec. The two
 * input steps keep the field's value in local remembered state and filter every keystroke. Only
 * accepted text updates that state and goes to eventConsumer, together with the other measurement
 * the caller passed in, so each change event carries both quantity and weight. The button's
 * enabled flag comes from the input model, except for legacy weight input, where it is worked out
 * locally.
 */
package com.instacart.shopper.picking.digital.scale.hub.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.inputs.LargeInputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.shopper.ids.compose.input.InputWithEndText
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubEvent
import com.instacart.shopper.picking.digital.scale.hub.QuantityInput
import com.instacart.shopper.picking.digital.scale.hub.WeightInput
import com.instacart.shopper.picking.digital.scale.hub.impl.R
import com.instacart.shopper.picking.digital.scale.hub.vetSuggestion

/**
 * Layout for steps with no input: the step's image box sits above its button. The buttonSpec text
 * and onClick are passed through unchanged.
 */
@Composable
internal fun CommonStepContent(
    step: DigitalScaleHubContent.DigitalScaleHubStep,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RoundedImageBox(step)
        Spacer(
            Modifier
                .fillMaxWidth(1f)
                .height(16.dp)
        )
        val buttonSpec = step.buttonSpec
        PrimaryButton(
            text = buttonSpec.text,
            onClick = buttonSpec.onClick,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}

/**
 * Same layout as CommonStepContent, with the PLU row placed above the image box.
 */
@Composable
internal fun EnterPluNumberStepContent(
    plu: DigitalScaleHubContent.PluContent,
    step: DigitalScaleHubContent.DigitalScaleHubStep,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PluRow(plu)
        Spacer(
            Modifier
                .fillMaxWidth(1f)
                .height(16.dp)
        )
        RoundedImageBox(step)
        Spacer(
            Modifier
                .fillMaxWidth(1f)
                .height(16.dp)
        )
        val buttonSpec = step.buttonSpec
        PrimaryButton(
            text = buttonSpec.text,
            onClick = buttonSpec.onClick,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}

/**
 * Quantity entry step. The field accepts whole numbers, and the caller's quantityInput decides
 * both the field's validity styling and whether the button is enabled.
 */
@Composable
internal fun InputQuantityStepContent(
    endText: TextSpec,
    step: DigitalScaleHubContent.DigitalScaleHubStep,
    quantityInput: QuantityInput,
    weightEntered: String?,
    modifier: Modifier = Modifier,
    eventConsumer: (DigitalScaleHubEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The remember has no key, so this state is seeded once from quantityInput.currentValue.
        // While this composable stays in composition, later changes to that value do not reset the
        // field.
        var currentValue by remember {
            mutableStateOf(TextFieldValue(quantityInput.currentValue))
        }
        // Keyed on weightEntered so the lambda is rebuilt when the weight changes; an old lambda
        // would keep sending the stale weight. With this filter, "12" is accepted, "1.5" and "abc"
        // are rejected, and "" is accepted so the field can be cleared. Values past Int range,
        // such as "3000000000", make toIntOrNull return null and are rejected.
        val onValueChange = remember(eventConsumer, weightEntered) {
            { updatedValue: TextFieldValue ->
                val newValue = updatedValue.annotatedString.text
                // Only empty or whole-number input is accepted
                if (newValue.isEmpty() || newValue.toIntOrNull() != null) {
                    // The state is set only on accepted input. A rejected keystroke leaves the
                    // previous text and cursor in place, because the field shows this state and
                    // not the raw update.
                    currentValue = updatedValue
                    eventConsumer(
                        DigitalScaleHubEvent.QuantityChange(
                            quantityEntered = newValue,
                            weightEntered = weightEntered,
                        ),
                    )
                }
            }
        }
        InputWithEndText(
            value = currentValue,
            onValueChange = onValueChange,
            size = InputSize.Large,
            textStyle = TextStyleSpec.Headline,
            autoFocusKeyboard = true,
            singleLine = true,
            validity = quantityInput.validity,
            endText = endText,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            placeholderSlot = LargeInputPlaceholderSlot(
                placeholderText = ValueText("0"),
                textStyle = TextStyleSpec.Headline,
                enabled = true,
            ),
        )
        Spacer(
            Modifier
                .fillMaxWidth(1f)
                .height(16.dp)
        )
        val buttonSpec = step.buttonSpec
        // Unlike the legacy weight path, enablement comes only from the model, so it follows the
        // model and not the field's local text.
        PrimaryButton(
            text = buttonSpec.text,
            onClick = buttonSpec.onClick,
            modifier = Modifier.fillMaxWidth(1f),
            enabled = quantityInput.isPrimaryButtonEnabled,
        )
    }
}

/**
 * Weight entry step, which handles two model variants. Legacy reports validity through an optional
 * warning message, while V2 carries validity and button enablement directly.
 */
@Composable
internal fun InputWeightStepContent(
    endText: TextSpec,
    step: DigitalScaleHubContent.DigitalScaleHubStep,
    weightInput: WeightInput,
    quantityEntered: String?,
    modifier: Modifier = Modifier,
    eventConsumer: (DigitalScaleHubEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Seeded once from whichever variant is present on first composition. Because the remember
        // has no key, a later switch between Legacy and V2 keeps the existing text.
        var textValue by remember {
            mutableStateOf(
                TextFieldValue(
                    when (weightInput) {
                        is WeightInput.Legacy -> weightInput.weightEntered
                        is WeightInput.V2 -> weightInput.currentValue
                    },
                )
            )
        }

        // For Legacy, a non-null warningMessage turns into an error state on the field, and its
        // absence means valid. V2 passes its own validity through.
        val validity = when (weightInput) {
            is WeightInput.Legacy -> {
                val warningMessage = weightInput.warningMessage
                if (warningMessage != null) {
                    Validity.Error(warningMessage)
                } else {
                    Validity.Valid
                }
            }

            is WeightInput.V2 -> weightInput.validity
        }

        // Each branch is a separate remember call site. Legacy is keyed only on eventConsumer
        // because its event carries just the weight text. V2 is also keyed on quantityEntered, so
        // its event never pairs a new weight with an outdated quantity.
        val onValueChange = when (weightInput) {
            is WeightInput.Legacy -> remember(eventConsumer) {
                { updatedValue: TextFieldValue ->
                    // Legacy input is limited to 10 characters
                    if (updatedValue.annotatedString.text.length <= 10) {
                        // Legacy does no numeric check. Any text up to 10 characters is accepted,
                        // so "12.5 lb" (7 characters) passes, and an 11th character is dropped
                        // without any message.
                        textValue = updatedValue
                        eventConsumer(DigitalScaleHubEvent.WeightChangeLegacy(updatedValue.annotatedString.text))
                    }
                }
            }
            is WeightInput.V2 -> remember(quantityEntered, eventConsumer) {
                { updatedValue: TextFieldValue ->
                    val newValue = updatedValue.annotatedString.text
                    // Only empty or numeric input is accepted
                    if (newValue.isEmpty() || newValue.toDoubleOrNull() != null) {
                        // Under this check "1.5" is accepted and "1.5.2" is rejected. As in the
                        // quantity step, the state changes only when the input is accepted.
                        textValue = updatedValue
                        eventConsumer(
                            DigitalScaleHubEvent.WeightChangeV2(
                                weightEntered = newValue,
                                quantityEntered = quantityEntered,
                            ),
                        )
                    }
                }
            }
        }

        // The placeholder is a string resource rather than the "0" used by the quantity field.
        // Validity is the value resolved above for the active variant.
        InputWithEndText(
            value = textValue,
            onValueChange = onValueChange,
            size = InputSize.Large,
            textStyle = TextStyleSpec.Headline,
            autoFocusKeyboard = true,
            singleLine = true,
            validity = validity,
            endText = endText,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            placeholderSlot = LargeInputPlaceholderSlot(
                placeholderText = ResourceText(R.string.digital_scale_hub_weight_input_placeholder),
                textStyle = TextStyleSpec.Headline,
                enabled = true,
            ),
        )
        Spacer(
            Modifier
                .fillMaxWidth(1f)
                .height(16.dp)
        )

        // For Legacy, the button is enabled only when vetSuggestion() returns null and the field
        // is non-empty. Since it reads the local textValue, clearing the field disables the button
        // on the same recomposition. For example, with no blocking suggestion, "" gives disabled
        // and "2" gives enabled.
        val enabled = when (weightInput) {
            is WeightInput.Legacy -> {
                weightInput.blockingSuggestion.vetSuggestion() == null && textValue.annotatedString.text.isNotEmpty()
            }
            is WeightInput.V2 -> weightInput.isPrimaryButtonEnabled
        }
        val buttonSpec = step.buttonSpec
        PrimaryButton(
            text = buttonSpec.text,
            onClick = buttonSpec.onClick,
            modifier = Modifier.fillMaxWidth(1f),
            enabled = enabled,
        )
    }
}
