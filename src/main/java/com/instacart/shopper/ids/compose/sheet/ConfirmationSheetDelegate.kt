/*
 * Wraps a confirmation sheet spec so that its buttons hide the sheet and then run their own click
 * handlers, and renders the result. The secondary button always hides the sheet. The action button
 * (detrimental or primary) hides it only when dismissOnActionButtonClick is true. The one-argument
 * constructor sets that flag to true and a random uuid, so two delegates built from the same spec
 * are not equal.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.sheet.ConfirmationSheet
import com.instacart.design.compose.organisms.specs.SheetSpec
import java.util.UUID

data class ConfirmationSheetDelegate(
  val spec: SheetSpec.StandardSheet.ConfirmationSheet,
  val dismissOnActionButtonClick: Boolean,
  val uuid: String
) : SheetDelegate {

  constructor(
    sheet: SheetSpec.StandardSheet.ConfirmationSheet
  ) : this(sheet, true, UUID.randomUUID().toString())

  @Composable
  override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
    // intercept click events for spec and apply hide/dismiss functions
    val buttonsClickInterim = when (val buttons = spec.buttons) {
      is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental -> {
        SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
          secondaryButton = buttons.secondaryButton.copy(onClick = {
            hideSheet()
            buttons.secondaryButton.onClick()
          }),
          detrimentalButton = buttons.detrimentalButton.copy(onClick = {
            if (dismissOnActionButtonClick) {
              hideSheet()
            }
            buttons.detrimentalButton.onClick()
          })
        )
      }
      is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary -> {
        SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
          secondaryButton = buttons.secondaryButton.copy(onClick = {
            hideSheet()
            buttons.secondaryButton.onClick()
          }),
          primaryButton = buttons.primaryButton.copy(onClick = {
            if (dismissOnActionButtonClick) {
              hideSheet()
            }
            buttons.primaryButton.onClick()
          })
        )
      }
    }
    // copy keeps every other field of the spec and swaps in only the wrapped buttons.
    ConfirmationSheet(
      sheet = spec.copy(buttons = buttonsClickInterim),
    )
  }

  /**
   * Dismissal outside the buttons goes straight to the spec's handler, unwrapped.
   */
  override val onDismissRequest: (() -> Unit)?
    get() = spec.onDismissRequest
}
