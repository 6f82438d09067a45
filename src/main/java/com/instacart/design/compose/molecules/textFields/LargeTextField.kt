/*
 * Draws a large single-line text field with right-aligned headline text inside a frame, with an
 * optional label before or after the input. LargeTextField hands editing to BaseTextField and
 * passes a decorator that wraps the inner field in TextFieldFrame. The frame hands label color and
 * progress states to InnerLayout, which places the label and the field in a row. BaseTextField and
 * the frame share one MutableInteractionSource, so the frame sees the same interactions as the
 * field.
 */
package com.instacart.design.compose.molecules.textFields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.textField.BaseTextField
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.textFields.components.TextFieldFrame
import com.instacart.design.compose.molecules.textFields.components.textFieldContentColor
import com.instacart.design.compose.molecules.textFields.specs.LargeTextLabelPosition

private val NumberKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

@Composable
fun LargeTextField(
    modifier: Modifier,
    state: TextFieldState,
    label: TextSpec?,
    labelPosition: LargeTextLabelPosition?,
    enabled: Boolean = true,
    inputTransformation: InputTransformation?,
    keyboardOptions: KeyboardOptions,
    validity: Validity,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Remembered so the same source survives recomposition, because both BaseTextField and
    // TextFieldFrame must observe one shared instance.
    val interactionSource = remember { MutableInteractionSource() }
    val color = textFieldContentColor(enabled = enabled)
    // The producer reads color.value each time it is invoked, so a color change reaches the text
    // without a new lambda; remember rebuilds it only when textFieldContentColor returns a
    // different State object.
    val contentColorProducer =
        remember(color) { ColorProducer { color.value } }

    // Typography, end alignment and the single-line limit are fixed here, so callers choose only
    // keyboard, input transformation, validity and scrolling.
    BaseTextField(
        state = state,
        textColor = contentColorProducer,
        modifier = modifier,

        enabled = enabled,
        validity = validity,
        keyboardOptions = keyboardOptions,
        inputTransformation = inputTransformation,
        outputTransformation = null,
        typography = TextStyleSpec.Headline,
        textAlign = TextAlign.End,
        lineLimits = TextFieldLineLimits.SingleLine,
        onKeyboardAction = null,
        decorator = { innerTextField ->
            TextFieldFrame(
                state = state,
                transformation = null,
                text = null,
                enabled = enabled,
                validity = validity,
                source = interactionSource,
                minHeight = 56.dp,
                content = { labelColorProducer, labelProgress ->
                    InnerLayout(
                        label,
                        labelPosition,
                        innerTextField,
                        labelColorProducer,
                        labelProgress
                    )
                }
            )
        },
        scrollState = scrollState,
        interactionSource = interactionSource
    )

}

/**
 * Shows the label only when both label and labelPosition are set; a label with a null position, or
 * a null label with a position, shows just the field.
 */
@Composable
private fun InnerLayout(
    label: TextSpec?,
    labelPosition: LargeTextLabelPosition?,
    innerTextField: @Composable () -> Unit,
    labelColor: State<Color>,
    progress: State<Float>
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (label != null && labelPosition == LargeTextLabelPosition.Leading) {
            Label(label, labelColor, Modifier.padding(end = 8.dp))
        }
        // weight(1f) gives the field all the width the label leaves, and CenterEnd keeps it
        // against the right edge, consistent with TextAlign.End.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            innerTextField()
        }
        if (label != null && labelPosition == LargeTextLabelPosition.Trailing) {
            Label(label, labelColor, Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * Bridges the frame's State<Color> to the ColorProducer that Text takes, reading the current value
 * on each call; Subtitle style sets the label apart from the headline input.
 */
@Composable
private fun Label(label: TextSpec, color: State<Color>, modifier: Modifier) {
    Text(
        text = label,
        color = ColorProducer(color::value),
        modifier = modifier,
        style = TextStyleSpec.Subtitle
    )
}
