/*
 * Renders a confirmation bottom sheet from a SheetSpec: an optional title and description in a
 * scrollable area, followed by a button block. ConfirmationSheet builds the column and creates one
 * scroll state, which it passes to both ScrollableSheetContent and BottomSheetButtons. Buttons
 * fills the button block with one main button chosen by the spec's subtype, followed by a
 * secondary button.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.foundation.sheet.ScrollableSheetContent
import com.instacart.design.compose.molecules.buttons.DetrimentalButton
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Title
import com.instacart.design.compose.organisms.specs.SheetSpec

@Composable
internal fun ColumnScope.Buttons(buttons: SheetSpec.StandardSheet.ConfirmationSheet.Buttons) {
  Spacer(modifier = Modifier.height(ButtonContainerVerticalPadding))
  // The spec subtype picks only the main button's style. Detrimental gives a DetrimentalButton and
  // Primary gives a PrimaryButton, and both draw text, onClick and loading from their own field.
  when (buttons) {
    is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental -> {
      DetrimentalButton(
        text = buttons.detrimentalButton.text,
        onClick = buttons.detrimentalButton.onClick,
        loading = buttons.detrimentalButton.loading
      )
    }

    is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary -> {
      PrimaryButton(
        text = buttons.primaryButton.text,
        onClick = buttons.primaryButton.onClick,
        loading = buttons.primaryButton.loading
      )
    }
  }

  Spacer(modifier = Modifier.height(ButtonContainerVerticalPadding))
  // Drawn for both subtypes, always below the main button.
  SecondaryButton(
    text = buttons.secondaryButton.text,
    onClick = buttons.secondaryButton.onClick,
    loading = buttons.secondaryButton.loading
  )
}

@Composable
internal fun ConfirmationSheet(
  sheet: SheetSpec.StandardSheet.ConfirmationSheet,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier
      .padding(top = SheetContentVerticalPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Created once and handed to both the content and the button area, so they read the same
    // scroll position.
    val scrollState = rememberScrollState()
    ScrollableSheetContent(state = scrollState) {
      sheet.title?.let { title ->
        Title(
          title = title, modifier = Modifier.padding(horizontal = Keyline)
        )
      }
      sheet.description?.let { description ->
        if (sheet.title != null) {
          Spacer(modifier = Modifier.height(4.dp))
        }
        val modifier = Modifier
          .padding(horizontal = Keyline)
        Description(
          description = description, modifier = modifier
        )
      }
      Spacer(modifier = Modifier.height(SheetContentVerticalPadding))
    }
    BottomSheetButtons(scrollState = scrollState) {
      Buttons(buttons = sheet.buttons)
      // Together with the two spacers inside Buttons, this gives three equal gaps: above the main
      // button, between the buttons, and below the secondary one.
      Spacer(modifier = Modifier.height(ButtonContainerVerticalPadding))
    }
  }
}
