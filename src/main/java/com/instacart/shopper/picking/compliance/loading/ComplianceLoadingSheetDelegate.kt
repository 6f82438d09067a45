/*
 * Configures a bottom sheet that opens expanded at full screen height and shows only the
 * compliance loading content, with an empty header and an empty drag area. Closing from the
 * content hides the sheet first and then calls the caller's dismiss callback. Because this is a
 * data class, two delegates with equal state and the same callback instance compare equal.
 */
package com.instacart.shopper.picking.compliance.loading

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetValue
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate

data class ComplianceLoadingSheetDelegate(
    private val contentState: ComplianceLoadingState,
    private val onDismiss: () -> Unit
) : ShopperBottomSheetDelegate {

    override val initialState: ShopperBottomSheetValue = ShopperBottomSheetValue.Expanded
    override val isFullScreenHeight: Boolean
        get() = true

    @Composable
    override fun backLayerPeekHeight(): Dp = 16.dp

    /**
     * An empty body means no drag handle or header is drawn above the content.
     */
    @Composable
    override fun ColumnScope.SheetDraggableHeader(sheetScrollState: ScrollState) {}

    @Composable
    override fun ColumnScope.Header(
        showSheet: () -> Unit,
        hideSheet: () -> Unit
    ) {
    }

    @Composable
    override fun ColumnScope.Content(
        showSheet: () -> Unit,
        hideSheet: () -> Unit,
        bottomSheetState: ShopperBottomSheetState
    ) {
        // onClose hides the sheet before notifying the caller, so the sheet is already closing
        // when onDismiss runs.
        ComplianceLoadingSheetContent(
            state = contentState,
            onClose = {
                hideSheet()
                onDismiss.invoke()
            }
        )
    }
}
