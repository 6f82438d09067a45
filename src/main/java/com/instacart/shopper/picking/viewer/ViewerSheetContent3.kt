/*
 * Composable target of ViewerSheet.Content, receiving the sheet, its column scope, the show and
 * hide callbacks and the sheet state.
 */
package com.instacart.shopper.picking.viewer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState

@Composable
internal fun ViewerSheetContent(
  sheet: ViewerSheet,
  scope: ColumnScope,
  showSheet: () -> Unit,
  hideSheet: () -> Unit,
  bottomSheetState: ShopperBottomSheetState
) {
}
