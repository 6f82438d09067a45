/*
 * Renders a text input from an InputSpec by handing the frame to BaseInput and the editable field
 * to InputTextField. The same interaction source goes to both, so the frame and the field react to
 * one set of press and focus interactions. The content lambda lays out, left to right, an optional
 * leading icon, the weighted text field, an optional clear icon and an optional trailing icon. The
 * caller owns the text: the field only shows spec.value, and every edit or clear goes out through
 * spec.onValueChange. InputTextField picks a text style from the spec's size and passes the
 * remaining spec fields through.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec

/**
 * Input component represents an input for capturing text with optional leading or trailing icons.
 * Input is a stateless component that should not have internal text state.
 */
@Composable
@Deprecated("Migrate to InstacartInput")
fun Input(
      spec: InputSpec,
      modifier: Modifier = Modifier,
      source: MutableInteractionSource? = null
): Unit {
      // A caller-supplied source lets the caller observe interactions; without one, remember keeps
      // a single source across recompositions instead of creating a new one on each pass.
      val interactionSource = source ?: remember { MutableInteractionSource() }
      // When the validity changes, the keyboard is kept up if the spec asks for it in the new state.
      val keyboardController = LocalSoftwareKeyboardController.current
      // For example, an Error validity with keepVisibleOnError true gives true, while any other
      // validity reads keepVisibleOnValid instead.
      val keepKeyboard = if (spec.validity is Validity.Error) spec.keepVisibleOnError else spec.keepVisibleOnValid
      // Keying on validity reruns the effect only when validity changes, not on every
      // recomposition, and the block uses the keepKeyboard value from that composition.
      LaunchedEffect(spec.validity) {
            // The safe call means nothing happens when no software keyboard controller is
            // available.
            if (keepKeyboard) keyboardController?.show()
      }
      // BaseInput supplies a color and a second value to the content lambda; only the color is
      // used, as the field's text color.
      return BaseInput(
            inputSize = spec.size,
            modifier = modifier,
            enabled = spec.enabled,
            validity = spec.validity,
            source = interactionSource,
            content = { color, _ ->
                  spec.leadingIcon?.let {
                        // The leading icon has start padding only, and the weighted field next to
                        // it takes all the width the icons leave.
                        IconBox(it, IconSize.Medium, Modifier.padding(start = 16.dp))
                  }

                  val inputModifier = Modifier.weight(
                        1f,
                        fill = true,
                  )

                  InputTextField(spec, color, interactionSource, inputModifier)

                  if (spec.showClearTextIcon && spec.value.text.isNotEmpty()) {
                        // Clearing hands an empty value to the caller, which owns the text.
                        IconBox(
                              Icons.Close,
                              IconSize.Medium,
                              Modifier.padding(end = 16.dp).clickable { spec.onValueChange(TextFieldValue("")) }
                        )
                  }

                  spec.trailingIcon?.let {
                        // The trailing icon comes after the clear icon, so when both show, the
                        // clear icon sits between the field and the trailing icon.
                        IconBox(it, IconSize.Medium, Modifier.padding(end = 16.dp))
                  }
            }
      )
}

/**
 * InputTextField component represents the text field of an input. See [Input] for the complete composable.
 */
@Composable
internal fun InputTextField(
      spec: InputSpec,
      color: Color,
      source: MutableInteractionSource,
      modifier: Modifier,
): Unit {
      val value: TextFieldValue = spec.value
      val size: InputSize = spec.size

      // Standard maps to BodyRegular and Large to Headline; with no else branch, any new InputSize
      // value needs its own branch here.
      val textStyle: DesignTextStyle = when (size) {
            InputSize.Standard -> TextStyleSpec.BodyRegular
            InputSize.Large -> TextStyleSpec.Headline
      }
      val onFocus = spec.onFocusChange
      val testTag = spec.testTag

      // fillMaxWidth is false because the field's width comes from the weight modifier that Input
      // passes in.
      return BaseInputTextField(
            value = value,
            onValueChange = spec.onValueChange,
            textStyle = textStyle,
            inputSize = size,
            modifier = modifier,
            enabled = spec.enabled,
            readOnly = spec.readOnly,
            minLines = spec.minLines,
            maxLines = spec.maxLines,
            singleLine = spec.singleLine,
            fillMaxWidth = false,
            textColor = color,
            placeholder = spec.placeholderText,
            keyboardOptions = spec.keyboardOptions,
            keyboardActions = spec.keyboardActions,
            interactionSource = source,
            visualTransformation = spec.visualTransformation,
            autoFocus = spec.autoFocusKeyboard,
            onFocusChange = onFocus,
            testTag = testTag
      )
}
