package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.instacart.design.compose.molecules.inputs.spec.InputPhase

/**
 * Defines the placeholder text shown when the text-input is empty.
 */
@Deprecated("Migrate to InstacartInput")
sealed interface InputPlaceholderSlot {

      /**
       * @param transformedText is the text after the visual transformation has been applied.
       */
      @Composable
      fun Content(
            transformedText: AnnotatedString,
            phase: InputPhase,
            padding: PaddingValues
      )

}
