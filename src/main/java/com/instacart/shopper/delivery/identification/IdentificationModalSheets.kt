/*
 * Builds a selection sheet from a list of items and wraps it as a sheet delegate, so a caller
 * supplies only the items, the current choice, a label mapper and a change callback.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate

internal fun <T : Any?> selectionModalSheet(
  items: List<T>,
  selected: T?,
  text: ResourceText,
  toSpec: (T) -> TextSpec,
  onSelectionChange: ((T) -> Unit)?
): SheetDelegate =
  SheetSpec.StandardSheet.SelectionSheet(
    selectionItems = items.map { item ->
      SheetSpec.Selection(
        label = toSpec(item),
        isSelected = (selected == item),
        onSelected = { onSelectionChange?.invoke(item) }
      )
    },
    secondaryButton = SheetSpec.Button(
      text = text,
      onClick = {},
      loading = false
    ),
    onDismissRequest = { }
  ).let {
    it.toSheetDelegate()
  }
