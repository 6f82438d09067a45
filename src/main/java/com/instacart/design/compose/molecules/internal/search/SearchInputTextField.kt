/*
 * Draws the text field of a search bar inside a row, then the end icons that follow it. The text
 * style, text colour and hint colour come from the `regular` flag and high-contrast mode. Each
 * edit is reported to `input` as a TextValueChangedEvent that carries the newly appended text. A
 * hardware Enter key-down and the IME search action both call `onSearch`. After the field comes
 * the close action when there is text, or the end slot when there is none, and then any fixed end
 * slot behind a divider.
 */
package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalHighContrastMode
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.adjustTextColor
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.SearchHint

/**
 * Applied to both sides of the text field, so the gap between the field and its neighbouring icons
 * is 4dp on each side.
 */
internal val SearchInputFieldHorizontalPadding = 4.dp

@Composable
internal fun RowScope.SearchInputTextField(
  input: SearchBarSpec.Input,
  regular: Boolean,
  modifier: Modifier,
  interactionSource: MutableInteractionSource,
) {
  // The same style object is passed to the hint Text, so the hint and the typed text share font
  // metrics.
  val resolvedTextStyle =
    if (regular) TextStyleSpec.BodyRegular
    else TextStyleSpec.BodyEmphasized

  val defaultColor = LocalCustomerColors.current.defaultColor
  // Merging a TextStyle that sets only a colour keeps the base style's font settings and replaces
  // its colour; in high-contrast mode that colour is first passed through adjustTextColor.
  val textStyle = resolvedTextStyle.value().merge(
    TextStyle(color = if (LocalHighContrastMode.current) defaultColor.adjustTextColor() else defaultColor)
  )

  // The hint colour does not depend on high-contrast mode.
  val hintColor = if (regular) LocalCustomerColors.current.systemGrayscale60
  else LocalCustomerColors.current.defaultColor

  // Read once per composition; it decides both whether the hint is drawn and which end icon
  // appears.
  val isEmpty = input.value.annotatedString.text.isEmpty()

  // Any hint type other than Single makes `error` throw IllegalStateException during composition.
  val hint = when (val searchHint = input.searchHint) {
    is SearchHint.Single -> searchHint.hint
    else -> error("SearchHint.Single is required for SearchBarSpec.Input (currently ${searchHint::class.java.simpleName})")
  }
  BasicTextField(
    value = input.value,
    onValueChange = { value ->
      val oldString = input.value.annotatedString.text
      val newString = value.annotatedString.text
      // inserted character can only be correctly calculated if we add exactly one character
      // each onValueChange. If text got shorter, then we can't correctly detect inserted value.
      // Set it to empty string in that case.
      val inserted = if (oldString.length > newString.length) "" else {
        // Example: going from "ap" to "app" gives "p", and pasting onto "ap" to make "apple" gives
        // "ple". A replacement of the same length, such as "ab" to "ac", gives "" because the
        // substring starts at the end of the new text.
        newString.substring(oldString.length)
      }
      input.onValueChangeEvent(
        SearchBarSpec.TextValueChangedEvent(
          value = value,
          typed = inserted
        )
      )
    },
    modifier = modifier
      .weight(1f, fill = true)
      .padding(horizontal = SearchInputFieldHorizontalPadding)
      .testTag("SearchBarInputTestTag")
      .onKeyEvent(input::onKeyEvent),
    textStyle = textStyle,
    keyboardOptions = KeyboardOptions(
      imeAction = ImeAction.Search
    ),
    keyboardActions = KeyboardActions(
      onSearch = { input.onSearch() }
    ),
    singleLine = true,
    maxLines = 1,
    interactionSource = interactionSource,
    cursorBrush = SolidColor(ColorSpec.SystemGrayscale60.value()),
    decorationBox = { innerTextField ->
      if (isEmpty) {
        // The hint is drawn before innerTextField, so the cursor and field are layered above it.
        Text(
          text = hint,
          style = resolvedTextStyle,
          color = hintColor
        )
      }
      innerTextField()
    }
  )

  // Both branches reuse the caller's `modifier`, the same one given to the text field, on the
  // icon.
  if (!isEmpty) {
    input.closeAction?.let { icon ->
      /**
       * Show close button when input is not empty
       */
      SearchIcon(isStart = false, slot = icon, modifier)
    }
  } else {
    input.endSlot?.let { icon ->
      /**
       * Show end slot icon to render when input is empty
       */
      SearchIcon(isStart = false, slot = icon, modifier)
    }
  }

  // Shown whether or not there is text, always after the close or end icon and preceded by a
  // divider.
  input.fixedEndSlot?.let { icon ->
    /**
     * Rendered at the end of the search field regardless of the input.
     */
    SearchEndSlotDivider()
    SearchIcon(isStart = false, slot = icon, modifier)
  }
}

/**
 * Only KeyDown is handled, so one Enter press calls onSearch once and the key is consumed. Key-up
 * events and other keys return false and pass on to the text field.
 */
private fun SearchBarSpec.Input.onKeyEvent(keyEvent: KeyEvent): Boolean {
  return if (keyEvent.key == Key.Enter && keyEvent.type == KeyEventType.KeyDown) {
    onSearch()
    true
  } else {
    false
  }
}
