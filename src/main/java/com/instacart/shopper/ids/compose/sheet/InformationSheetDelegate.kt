/*
 * Wraps an information sheet spec so that its primary and close buttons can hide the hosting sheet
 * before their own handlers run. SheetContent rebuilds the spec with those wrapped buttons and
 * renders it through the design-system InformationSheet.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.sheet.InformationSheet
import com.instacart.design.compose.organisms.specs.SheetSpec
import java.util.UUID

data class InformationSheetDelegate(
  val spec: SheetSpec.StandardSheet.InformationSheet,
  val uuid: String,
  val dismissOnButtonsClick: Boolean
) : SheetDelegate {

  /**
   * Draws a fresh random uuid and turns on button-driven dismissal. Because uuid is a data-class
   * property, two delegates built this way from the same spec are never equal.
   */
  constructor(sheet: SheetSpec.StandardSheet.InformationSheet) : this(sheet, UUID.randomUUID().toString(), true)

  @Composable
  override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
    // When dismissOnButtonsClick is true, a tap hides the sheet and then runs the original
    // onClick. When it is false, only the original runs and the sheet stays open.
    val controlledPrimaryButton = spec.primaryButton?.let {
      it.copy(
        button = it.button.copy(
          onClick = {
            if (dismissOnButtonsClick) {
              hideSheet()
            }
            it.button.onClick()
          }
        )
      )
    }
    // The close button gets the same wrapping and stays null when the spec has none.
    val controlledSecondaryButton = spec.closeButton?.let {
      it.copy(
        button = it.button.copy(
          onClick = {
            if (dismissOnButtonsClick) {
              hideSheet()
            }
            spec.closeButton?.button?.onClick?.invoke()
          }
        )
      )
    }
    InformationSheet(
      SheetSpec.StandardSheet.InformationSheet(
        title = spec.title,
        eyebrowText = spec.eyebrowText,
        description = spec.description,
        descriptionTextStyleSpec = spec.descriptionTextStyleSpec,
        disclaimer = spec.disclaimer,
        link = spec.link,
        artwork = spec.artwork,
        closeButton = controlledSecondaryButton,
        primaryButton = controlledPrimaryButton,
        onDismissRequest = spec.onDismissRequest
      )
    )
  }

  override val onDismissRequest: (() -> Unit)?
    get() = spec.onDismissRequest
}
