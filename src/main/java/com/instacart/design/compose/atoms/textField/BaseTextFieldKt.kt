/*
 * Wraps Compose's BasicTextField with design-system defaults: it resolves the text style, text
 * color and cursor brush from composition locals and adds accessibility semantics, passing every
 * other argument through unchanged. An error validity becomes a semantics error description, and
 * descendant merging is on unless the caller turns it off.
 */
package com.instacart.design.compose.atoms.textField

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.instacart.design.compose.LocalBaseTextFieldConfig
import com.instacart.design.compose.atoms.colors.LocalBaseColors
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.textFields.outputTransformations.CurrencyOutputTransformation

/**
 * Merges the semantics of all descendants into the text field node.
 */
internal val MergedDescendantsSemanticsModifier = Modifier.semantics(mergeDescendants = true) {}

/**
 * Reads LocalBaseTextFieldConfig and LocalBaseColors from the composition, so the field's look
 * depends on what is provided above the call site.
 */
@Composable
internal fun BaseTextField(
    state: TextFieldState,
    textColor: ColorProducer,
    modifier: Modifier,
    enabled: Boolean,
    validity: Validity,
    inputTransformation: InputTransformation?,
    outputTransformation: CurrencyOutputTransformation?,
    typography: TextStyleSpec = TextStyleSpec.BodyRegular,
    textAlign: TextAlign = TextAlign.Unspecified,
    keyboardOptions: KeyboardOptions,
    onKeyboardAction: KeyboardActionHandler?,
    lineLimits: TextFieldLineLimits,
    decorator: TextFieldDecorator?,
    mergeDescendants: Boolean = true,
    scrollState: ScrollState,
    interactionSource: MutableInteractionSource?
) {
    // Any validity other than Validity.Error gives null here, so no error semantics are attached
    // below.
    val errorText = (validity as? Validity.Error)?.text?.stringValue()

    // Reuses the one shared merging modifier; when merging is off, plain Modifier adds nothing to
    // the chain.
    val semanticsModifier = if (mergeDescendants) {
        MergedDescendantsSemanticsModifier
    } else {
        Modifier
    }

    // The cursor brush comes from the provided text field config, not from a parameter, so every
    // caller of this function gets the same cursor.
    val brush = LocalBaseTextFieldConfig.current.cursorBrush.value()
    val textStyle = typography.value()
        .let { ts ->
            // An unspecified text color falls back to the theme's default color
            val color = textColor().let { if (it == Color.Unspecified) LocalBaseColors.current.defaultColor else it }
            // Only alignment and color are overridden; with TextAlign.Unspecified, merge keeps the
            // typography's own alignment, and all other style attributes come from the typography.
            ts.merge(
                textAlign = textAlign,
                color = color,
            )
        }

    // The caller's modifier comes first, followed by the merge semantics and then a separate,
    // non-merging node that carries the error.
    BasicTextField(
        modifier = modifier
            .then(semanticsModifier)
            .then(
                if (errorText != null) Modifier.semantics(mergeDescendants = false) {
                    // Exposes the validation message to accessibility services as the field's
                    // error.
                    error(errorText)
                } else {
                    Modifier
                }
            ),
        state = state,
        enabled = enabled,
        inputTransformation = inputTransformation,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        lineLimits = lineLimits,
        interactionSource = interactionSource,
        cursorBrush = brush,
        outputTransformation = outputTransformation,
        decorator = decorator,
        scrollState = scrollState,
    )
}
