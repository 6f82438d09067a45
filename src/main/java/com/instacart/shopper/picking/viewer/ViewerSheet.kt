/*
 * Implements a bottom-sheet delegate by forwarding each of its three composable slots to a
 * top-level internal composable in this package. Each forwarder passes the sheet instance and its
 * ColumnScope receiver as plain arguments, along with that slot's callbacks or state, unchanged.
 */
package com.instacart.shopper.picking.viewer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState

class ViewerSheet : ShopperBottomSheetDelegate {

    @Composable
    override fun ColumnScope.Header(showSheet: () -> Unit, hideSheet: () -> Unit) =
        ViewerSheetHeader(this@ViewerSheet, this, showSheet, hideSheet)

    @Composable
    override fun ColumnScope.Content(
        showSheet: () -> Unit,
        hideSheet: () -> Unit,
        bottomSheetState: ShopperBottomSheetState
    ) = ViewerSheetContent(this@ViewerSheet, this, showSheet, hideSheet, bottomSheetState)

    @Composable
    override fun ColumnScope.SheetDraggableHeader(sheetScrollState: ScrollState) =
        ViewerSheetSheetDraggableHeader(this@ViewerSheet, this, sheetScrollState)
}
