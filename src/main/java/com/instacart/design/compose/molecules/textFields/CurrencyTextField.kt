/*
 * Renders a single-line currency amount field on top of BaseTextField. A currency output
 * transformation is built from the configuration, and a currency input transformation is chained
 * ahead of any caller-supplied one. Both are handed to the field. The decorator wraps the inner
 * text in TextFieldFrame and BaseTextFieldLayout, passing the same state, output transformation,
 * validity and interaction source that the field itself receives. The currency placement sets both
 * the layout's horizontal alignment and the text alignment, so the label and the amount sit on the
 * same side.
 */
package com.instacart.design.compose.molecules.textFields

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.then
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.textField.BaseTextField
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.FloatProducer
import com.instacart.design.compose.molecules.textFields.components.BaseTextFieldLayout
import com.instacart.design.compose.molecules.textFields.components.TextFieldFrame
import com.instacart.design.compose.molecules.textFields.components.textFieldContentColor
import com.instacart.design.compose.molecules.textFields.inputTransformations.CurrencyInputTransformation
import com.instacart.design.compose.molecules.textFields.outputTransformations.CurrencyOutputTransformation
import com.instacart.design.compose.molecules.textFields.specs.CurrencyConfiguration
import com.instacart.design.compose.molecules.textFields.specs.CurrencyPlacement

@Composable
public fun CurrencyTextField(
    currencyConfiguration: CurrencyConfiguration,
    modifier: Modifier = Modifier,
    state: TextFieldState,
    label: TextSpec?,
    enabled: Boolean = true,
    options: KeyboardOptions = defaultCurrencyKeyboardOptions,
    handler: KeyboardActionHandler?,
    validity: Validity,
    inputTransformation: InputTransformation? = null,
    scrollState: ScrollState = rememberScrollState()
) {
    // Keyed on the configuration, so a new output transformation is built only when the
    // configuration changes. The same instance goes to both BaseTextField and TextFieldFrame.
    val outputTransformation = remember(currencyConfiguration) {
        CurrencyOutputTransformation(currencyConfiguration)
    }

    // Remembered so it survives recomposition, and shared by BaseTextField and TextFieldFrame so
    // the frame observes the field's own interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val color: State<Color> = textFieldContentColor(enabled)

    // For example, a Before placement gives Alignment.Start here and TextAlign.Start below, while
    // After gives End for both.
    val alignment = when (currencyConfiguration.currencyPlacement) {
        CurrencyPlacement.Before -> Alignment.Start
        CurrencyPlacement.After -> Alignment.End
    }

    val textAlign = when (currencyConfiguration.currencyPlacement) {
        CurrencyPlacement.Before -> TextAlign.Start
        CurrencyPlacement.After -> TextAlign.End
    }

    // The currency transformation runs first, so a caller's transformation sees the text only
    // after currency filtering has been applied.
    val combinedInputTransformation = if (inputTransformation != null) {
        CurrencyInputTransformation.then(inputTransformation)
    } else {
        CurrencyInputTransformation
    }

    // The producer reads color.value each time it is invoked. A color change therefore needs no
    // new producer, and one is rebuilt only if a different State object is returned.
    val textColor = remember(color) { ColorProducer { color.value } }
    BaseTextField(
        state = state,
        textColor = textColor,
        modifier = modifier,
        enabled = enabled,
        validity = validity,
        inputTransformation = combinedInputTransformation,
        outputTransformation = outputTransformation,
        textAlign = textAlign,
        keyboardOptions = options,
        onKeyboardAction = handler,
        lineLimits = TextFieldLineLimits.SingleLine,
        decorator = object : TextFieldDecorator {
            // The label progress is wrapped in a FloatProducer rather than read here, so its value
            // is taken only when the layout invokes the producer.
            @Composable
            override fun Decoration(innerTextField: @Composable (() -> Unit)) {
                TextFieldFrame(
                    state = state,
                    transformation = outputTransformation,
                    enabled = enabled,
                    text = null,
                    validity = validity,
                    source = interactionSource
                ) { textFieldColor, labelProgress ->
                    BaseTextFieldLayout(
                        modifier = Modifier,
                        horizontalAlignment = alignment,
                        contentColor = textFieldColor,
                        animationProgress = FloatProducer { labelProgress.value },
                        label = label,
                        content = innerTextField
                    )
                }
            }
        },
        scrollState = scrollState,
        interactionSource = interactionSource
    )
}

/**
 * Used when the caller passes no options: a number keyboard with capitalization turned off.
 */
private val defaultCurrencyKeyboardOptions: KeyboardOptions =
    KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Number
    )
