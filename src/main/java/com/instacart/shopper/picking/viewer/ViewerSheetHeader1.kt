/*
 * Composable target of ViewerSheet.Header, receiving the sheet, its column scope and the show and
 * hide callbacks.
 */
package com.instacart.shopper.picking.viewer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ViewerSheetHeader(
  sheet: ViewerSheet,
  scope: ColumnScope,
  showSheet: () -> Unit,
  hideSheet: () -> Unit
) {
}
