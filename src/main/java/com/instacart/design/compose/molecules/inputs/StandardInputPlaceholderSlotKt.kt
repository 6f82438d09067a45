/*
 * Renders an input's placeholder text, picking its base style from the input phase, while a shared
 * transition animates its color, font size and top offset as the phase changes.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.internal.inputs.InputPlaceholderText
import com.instacart.design.compose.molecules.inputs.spec.InputPhase

@Composable
internal fun StandardPlaceholder(
  enabled: Boolean,
  phase: InputPhase,
  textStyle: DesignTextStyle,
  top: Dp,
  placeholderText: TextSpec,
  modifier: Modifier = Modifier,
) {
  // Only the unfocused empty phase keeps the input's own style; any other phase uses the accent
  // regular style.
  val labelTextStyle: TextStyleSpec = if (phase == InputPhase.UnfocusedEmpty) {
    textStyle
  } else {
    TextStyleSpec.AccentRegular
  }
  // The transition supplies the animated values: its font size replaces the chosen style's size,
  // and labelTop becomes the text's top padding.
  TextFieldTransitionScope.Transition(phase, textStyle, top) { color, fontSize, labelTop ->
    InputPlaceholderText(
      placeholderText = placeholderText,
      textStyle = labelTextStyle.copy(fontSize = fontSize),
      enabled = enabled,
      color = color,
      modifier = Modifier.padding(top = labelTop)
    )
  }
}
