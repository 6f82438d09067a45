package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.inputs.spec.InputPhase

@Deprecated("")
internal data class StandardInputPlaceholderSlot(
  private val enabled: Boolean,
  private val textStyle: DesignTextStyle,
  private val placeholderText: TextSpec,
) : InputPlaceholderSlot {
  @Composable
  override fun Content(
    transformedText: AnnotatedString,
    phase: InputPhase,
    padding: PaddingValues
  ) {
    // Only the top padding is used here. It sets the placeholder's resting top
    // offset, from which the phase transition animates its color, size and position.
    StandardPlaceholder(
      enabled = enabled,
      phase = phase,
      textStyle = textStyle,
      top = padding.calculateTopPadding(),
      placeholderText = placeholderText,
    )
  }
}
