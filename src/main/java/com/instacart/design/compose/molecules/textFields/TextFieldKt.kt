/*
 * Renders a single-line text field with a label and an optional hint over a caller-owned
 * TextFieldState. BaseTextField does the editing, and a decorator wraps its inner text in
 * TextFieldFrame and BaseTextFieldLayout. One interaction source is passed to both BaseTextField
 * and the frame, so the frame reacts to the field's own interactions. Text and label colors come
 * from producers that read their value when called rather than when composed.
 */
package com.instacart.design.compose.molecules.textFields

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.textField.BaseTextField
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.internal.FloatProducer
import com.instacart.design.compose.molecules.textFields.components.BaseTextFieldLayout
import com.instacart.design.compose.molecules.textFields.components.TextFieldFrame
import com.instacart.design.compose.molecules.textFields.components.textFieldContentColor

@Composable
public fun TextField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    label: TextSpec?,
    enabled: Boolean = true,
    inputTransformation: InputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActionHandler: KeyboardActionHandler? = null,
    validity: Validity = Validity.Valid,
    scrollState: ScrollState = rememberScrollState(),
    hint: TextSpec? = null,
) {
    // Remembered so the same instance survives recomposition and is shared by the frame and
    // BaseTextField.
    val interactionSource = remember { MutableInteractionSource() }
    val contentColor = textFieldContentColor(enabled)
    // Keyed on the object returned by textFieldContentColor, so a new producer is built only when
    // that object changes; the lambda reads the current value each time it is called.
    val colorProducer = remember(contentColor) {
        ColorProducer { contentColor.value }
    }

    // Fixed to one line; callers have no parameter to change it.
    val lineLimits = TextFieldLineLimits.SingleLine
    // Built anew on each recomposition, so it captures the current enabled, validity, hint and
    // label.
    val decorator = object : TextFieldDecorator {
        @Composable
        override fun Decoration(innerTextField: @Composable () -> Unit) {
            // The frame supplies its own content color and label progress; the progress is wrapped
            // in a FloatProducer so the layout reads it lazily.
            TextFieldFrame(
                enabled = enabled,
                validity = validity,
                source = interactionSource,
                state = state,
                transformation = null,
                text = hint,
            ) { contentColor, labelProgress ->
                BaseTextFieldLayout(
                    contentColor = contentColor,
                    animationProgress = FloatProducer { labelProgress.value },
                    label = label,
                    content = innerTextField,
                )
            }
        }
    }
    // With no output transformation, the displayed text is exactly the text in the state.
    BaseTextField(
        state = state,
        textColor = colorProducer,
        modifier = modifier,
        enabled = enabled,
        validity = validity,
        inputTransformation = inputTransformation,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = keyboardActionHandler,
        lineLimits = lineLimits,
        decorator = decorator,
        outputTransformation = null,
        scrollState = scrollState,
        interactionSource = interactionSource,
    )
}
