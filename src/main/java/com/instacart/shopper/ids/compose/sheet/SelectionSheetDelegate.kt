/*
 * Wraps a selection sheet spec so that picking any item or pressing the secondary button always
 * hides the hosting sheet first and then runs the spec's own handler. There is no flag to turn
 * this off.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.sheet.SelectionSheet
import com.instacart.design.compose.organisms.specs.SheetSpec

data class SelectionSheetDelegate(
  val spec: SheetSpec.StandardSheet.SelectionSheet,
  val uuid: String
) : SheetDelegate {

  @Composable
  override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
    // Each item is copied field by field with only onSelected replaced, so three items yield three
    // wrapped items in the same order.
    val controlledSelectionItems = spec.selectionItems.map {
      SheetSpec.Selection(
        label = it.label,
        isSelected = it.isSelected,
        isEnabled = it.isEnabled,
        imageSlot = it.imageSlot,
        onSelected = {
          hideSheet()
          it.onSelected()
        }
      )
    }
    val controlledSecondaryButton = spec.secondaryButton.copy(
      onClick = {
        hideSheet()
        spec.secondaryButton.onClick()
      }
    )
    SelectionSheet(
      SheetSpec.StandardSheet.SelectionSheet(
        selectionItems = controlledSelectionItems,
        secondaryButton = controlledSecondaryButton,
        onDismissRequest = spec.onDismissRequest
      )
    )
  }

  override val onDismissRequest: (() -> Unit)?
    get() = spec.onDismissRequest
}
