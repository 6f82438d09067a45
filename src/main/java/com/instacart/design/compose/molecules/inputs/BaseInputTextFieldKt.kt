/*
 * Builds an input text field on Compose's BasicTextField, with vertical padding that depends on
 * the input size and on a phase taken from focus and from whether the transformed text is empty.
 * The first overload turns an optional TextSpec placeholder into a size-specific placeholder slot
 * and forwards everything else to the second. The second overload works out the phase on every
 * composition and reads paddings from the InputSize extensions. It gives the placeholder box and
 * the inner field the same top and bottom padding, so the two line up. Focus is read from an
 * interaction source, either the caller's or a remembered one, which is also handed to
 * BasicTextField so that its focus events reach collectIsFocusedAsState.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalBaseTextFieldConfig
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.inputs.spec.InputPhase
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.internal.inputs.FocusedVerticalPadding
import com.instacart.design.compose.molecules.internal.inputs.InputPlaceholderBox
import com.instacart.design.compose.utils.OneShotEffect

@Deprecated("Temporary fallback for input performance issues. Revert back before launch!")
@Composable
public fun BaseInputTextField(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  textStyle: DesignTextStyle,
  inputSize: InputSize,
  modifier: Modifier,
  enabled: Boolean,
  readOnly: Boolean,
  minLines: Int,
  maxLines: Int,
  singleLine: Boolean,
  fillMaxWidth: Boolean,
  textColor: Color,
  placeholder: TextSpec?,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions,
  interactionSource: MutableInteractionSource?,
  visualTransformation: VisualTransformation,
  autoFocus: Boolean,
  onFocusChange: ((Boolean) -> Unit)?,
  testTag: String?
) {
  // The placeholder slot depends on the input size
  val placeholderSlot: InputPlaceholderSlot? = placeholder?.let { placeholder ->
    when (inputSize) {
      // If placeholder is null the slot is null, and the default decoration then draws no
      // placeholder box.
      InputSize.Standard -> StandardInputPlaceholderSlot(enabled, textStyle, placeholder)
      InputSize.Large -> LargeInputPlaceholderSlot(placeholder, textStyle, enabled)
    }
  }

  // The decorationBox is always null here, so this path always gets the default decoration with
  // horizontal padding and the placeholder.
  BaseInputTextField(
    value = value,
    onValueChange = onValueChange,
    textStyle = textStyle,
    inputSize = inputSize,
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    minLines = minLines,
    maxLines = maxLines,
    singleLine = singleLine,
    fillMaxWidth = fillMaxWidth,
    textColor = textColor,
    placeholderSlot = placeholderSlot,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    visualTransformation = visualTransformation,
    autoFocus = autoFocus,
    onFocusChange = onFocusChange,
    decorationBox = null,
    testTag = testTag,
  )
}

/**
 * Standard size depends on phase; Large returns 17dp in every phase.
 */
public fun InputSize.bottomPadding(inputPhase: InputPhase): Dp {
  return when (this) {
    InputSize.Standard -> when (inputPhase) {
      InputPhase.Focused,
      InputPhase.UnfocusedNotEmpty -> FocusedVerticalPadding
      InputPhase.UnfocusedEmpty -> 16.dp
    }
    InputSize.Large -> 17.dp
  }
}

public fun InputSize.horizontalPadding(): Dp {
  return when (this) {
    InputSize.Standard -> {
      // Standard inputs have 12dp padding.
      12.dp
    }
    InputSize.Large -> {
      // Large inputs have 16dp padding horizontally.
      16.dp
    }
  }
}

/**
 * For example, a Standard field that is unfocused and empty gets 14dp on top and 16dp below. Once
 * it is focused or holds text it gets 22dp on top and FocusedVerticalPadding below. A Large field
 * keeps 15dp and 17dp in every phase.
 */
public fun InputSize.topPadding(phase: InputPhase): Dp {
  return when (this) {
    InputSize.Standard -> when (phase) {
      InputPhase.UnfocusedEmpty -> 14.dp
      InputPhase.Focused,
      InputPhase.UnfocusedNotEmpty -> 22.dp
    }
    InputSize.Large -> 15.dp
  }
}

@Deprecated("Temporary fallback for input performance issues. Revert back before launch!")
@Composable
public fun BaseInputTextField(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  textStyle: TextStyleSpec,
  inputSize: InputSize,
  modifier: Modifier,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  singleLine: Boolean,
  fillMaxWidth: Boolean = true,
  textColor: Color = Color.Unspecified,
  placeholderSlot: InputPlaceholderSlot?,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  interactionSource: MutableInteractionSource? = null,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  autoFocus: Boolean = false,
  onFocusChange: ((Boolean) -> Unit)? = null,
  decorationBox: (@Composable (innerTextField: @Composable () -> Unit) -> Unit)? = null,
  testTag: String? = null,
) {
  // The requester is remembered so the same instance survives recomposition. It is the one the
  // modifier chain below attaches to the field, which autoFocus then asks for focus.
  val focusRequester = remember { FocusRequester() }
  if (autoFocus) {
    OneShotEffect(focusRequester) {
      focusRequester.requestFocus()
    }
  }

  // The filter runs again only when the text or the transformation changes. Emptiness is judged on
  // the transformed text, so a transformation that adds characters to empty input puts an
  // unfocused field into UnfocusedNotEmpty.
  val visualTransformedText = remember(value.annotatedString, visualTransformation) {
    visualTransformation.filter(value.annotatedString)
  }

  // The fallback source is remembered so it stays stable. It is passed to BasicTextField below,
  // and without that no focus interactions would reach isFocusedState.
  val interaction = interactionSource ?: remember { MutableInteractionSource() }
  val isFocusedState = interaction.collectIsFocusedAsState()
  val isFocused = isFocusedState.value
  val isEmpty = visualTransformedText.text.isEmpty()
  // Focus is checked first, so a focused field that is empty is still Focused.
  val phase = when {
    isFocused -> InputPhase.Focused
    isEmpty -> InputPhase.UnfocusedEmpty
    else -> InputPhase.UnfocusedNotEmpty
  }

  val bottomPadding = inputSize.bottomPadding(phase)
  val topPadding = inputSize.topPadding(phase)

  // Color precedence: an explicit textColor, then the style's own color, then defaultColor().
  // Color.Unspecified counts as absent at each step.
  val textStyle = textStyle.value()
    .let { style ->
      style.merge(
        color = textColor.takeIf { it != Color.Unspecified }
          ?: style.color.takeIf { it != Color.Unspecified }
          ?: defaultColor()
      )
    }

  // The caller's modifier comes first. Width fill, the focus requester, the focus callback and the
  // test tag are then added in that order.
  var mModifier = modifier
  if (fillMaxWidth) {
    mModifier = mModifier.fillMaxWidth()
  }
  mModifier = mModifier.focusRequester(focusRequester)
  if (onFocusChange != null) {
    mModifier = mModifier.onFocusChanged { focusState -> onFocusChange(focusState.isFocused) }
  }
  // A null or blank tag adds no test tag.
  if (!testTag.isNullOrBlank()) {
    mModifier = mModifier.testTag(testTag)
  }

  // The cursor brush comes from the composition local config, not from a parameter.
  val cursorBrush = LocalBaseTextFieldConfig.current.cursorBrush.value()
  // A caller-supplied decorationBox replaces the whole default decoration, which drops the
  // horizontal padding and the placeholder.
  BasicTextField(
    modifier = mModifier,
    value = value,
    onValueChange = onValueChange,
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = singleLine,
    maxLines = maxLines,
    minLines = minLines,
    visualTransformation = visualTransformation,
    interactionSource = interaction,
    cursorBrush = cursorBrush,
    decorationBox = decorationBox ?: { innerTextField ->
      Box(Modifier.padding(horizontal = inputSize.horizontalPadding())) {
        // The placeholder is composed before the inner field in the same Box, so the text draws
        // over it. It receives the same phase and paddings as the field.
        if (placeholderSlot != null) {
          InputPlaceholderBox(
            visualTransformedText.text,
            phase,
            PaddingValues(top = topPadding, bottom = bottomPadding),
            placeholderSlot,
          )
        }
        // This padding matches the PaddingValues given to the placeholder, which keeps the typed
        // text and the placeholder at the same offset.
        Box(Modifier.padding(top = topPadding, bottom = bottomPadding)) {
          innerTextField()
        }
      }
    }
  )
}
