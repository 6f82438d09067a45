/*
 * Composable target of ViewerSheet.SheetDraggableHeader, receiving the sheet, its column scope and
 * the sheet's scroll state.
 */
package com.instacart.shopper.picking.viewer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ViewerSheetSheetDraggableHeader(
  sheet: ViewerSheet,
  scope: ColumnScope,
  sheetScrollState: ScrollState
) {
}
