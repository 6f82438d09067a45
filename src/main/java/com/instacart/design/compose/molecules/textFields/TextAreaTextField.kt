/*
 * Builds a multi-line text area from BaseTextField, with a TextFieldDecorator that wraps the
 * editable text in TextFieldFrame and BaseTextFieldLayout. One interaction source is shared by the
 * field and the frame, and the text color is handed over as a producer. The frame's label progress
 * drives the label animation in the layout.
 */
package com.instacart.design.compose.molecules.textFields

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.BaseTextField
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.FloatProducer
import com.instacart.design.compose.molecules.textFields.components.BaseTextFieldLayout
import com.instacart.design.compose.molecules.textFields.components.TextFieldFrame
import com.instacart.design.compose.molecules.textFields.components.textFieldContentColor

/**
 * Asks for at least two lines of height with no upper limit on lines.
 */
val DefaultTextAreaLineLimits = TextFieldLineLimits.MultiLine(2)
/**
 * Sentence capitalization with a text keyboard; a caller passing its own keyboardOptions replaces
 * both settings.
 */
val DefaultTextAreaKeyboardOptions = KeyboardOptions(
    capitalization = KeyboardCapitalization.Sentences,
    keyboardType = KeyboardType.Text
)

/**
 * validity is typed as Validity.Valid, so this field can only be shown in the valid state. The
 * hint goes to the frame as its text, and the label goes to the layout.
 */
@Composable
fun TextAreaTextField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    label: TextSpec?,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = DefaultTextAreaKeyboardOptions,
    onKeyboardAction: KeyboardActionHandler? = null,
    lineLimits: TextFieldLineLimits.MultiLine = DefaultTextAreaLineLimits,
    hint: TextSpec? = null,
    validity: Validity.Valid = Validity.Valid,
    scrollState: ScrollState = rememberScrollState()
) {
    // Passed to both BaseTextField and TextFieldFrame so the frame reacts to the field's own focus
    // and press events; remember keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val contentColor = textFieldContentColor(enabled = enabled)
    // Keyed on contentColor, and reads contentColor.value each time the producer is called rather
    // than once at composition.
    val contentColorProducer = remember(contentColor) { ColorProducer { contentColor.value } }

    // Both transformations are null and the frame gets none, so the text appears as stored in
    // state. Top alignment keeps the label and text at the top as the area grows.
    BaseTextField(
        state = state,
        textColor = contentColorProducer,
        modifier = modifier,
        enabled = enabled,
        validity = validity,
        inputTransformation = null,
        outputTransformation = null,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        lineLimits = lineLimits,
        decorator = TextFieldDecorator { innerTextField ->
            TextFieldFrame(
                state = state,
                transformation = null,
                enabled = enabled,
                text = hint,
                validity = validity,
                source = interactionSource
            ) { contentColor, labelProgress ->
                BaseTextFieldLayout(
                    animationProgress = FloatProducer { labelProgress.value },
                    label = label,
                    contentColor = contentColor,
                    verticalAlignment = Alignment.Top,
                    content = innerTextField
                )
            }
        },
        scrollState = scrollState,
        interactionSource = interactionSource
    )
}
