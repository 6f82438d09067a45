/*
 * Draws the placeholder for large inputs. LargeInputPlaceholderSlot stores the placeholder text,
 * style and enabled flag, and its Content forwards them to LargePlaceholder with the top padding
 * and the transformed text. LargePlaceholder always composes the placeholder but makes it
 * transparent once there is text, so the placeholder keeps its place in the layout.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.inputs.spec.InputPhase
import com.instacart.design.compose.molecules.internal.inputs.InputPlaceholderText

@Deprecated("Migrate to InstacartInput")
internal data class LargeInputPlaceholderSlot(
      private val placeholderText: TextSpec,
      private val textStyle: DesignTextStyle,
      private val enabled: Boolean
) : InputPlaceholderSlot {

      @Composable
      override fun Content(transformedText: AnnotatedString, phase: InputPhase, padding: PaddingValues) {
            // Only the top padding is used; the other sides and the phase are ignored.
            return LargePlaceholder(enabled, textStyle, padding.calculateTopPadding(), placeholderText, transformedText)
      }
}

/**
 * Shows the large input placeholder that appears only when the [transformedText] is empty.
 */
@Composable
internal fun LargePlaceholder(
      enabled: Boolean,
      textStyle: DesignTextStyle,
      top: Dp,
      placeholderText: TextSpec,
      transformedText: AnnotatedString,
      modifier: Modifier = Modifier,
): Unit {
      // This checks the transformed text rather than the raw value, so a transformation that turns
      // an empty value into visible characters also hides the placeholder.
      val color = if (transformedText.text.isEmpty()) {
            ColorSpec.SystemGrayscale60.value()
      } else {
            // Transparent text is still measured and laid out, so the layout stays the same
            // whether the placeholder is visible or not.
            Color.Transparent
      }
      // The top padding is chained after the caller's modifier.
      return InputPlaceholderText(
            placeholderText = placeholderText,
            textStyle = textStyle,
            enabled = enabled,
            color = color,
            modifier = modifier.padding(top = top)
      )
}
