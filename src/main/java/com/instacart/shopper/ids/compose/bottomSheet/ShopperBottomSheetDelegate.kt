package com.instacart.shopper.ids.compose.bottomSheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.shopper.ids.bottom.sheet.DragHandle
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetValue

/**
 * Jetpack compose "delegate" class used to represent the content of a shopper bottom sheet.
 */
interface ShopperBottomSheetDelegate {

    /**
     * Key for the [ShopperBottomSheetDelegate]
     */
    val key: Any?
        get() = null
    /**
     * @return true if the bottom sheet should take up the entire available screen height
     */
    val isFullScreenHeight: Boolean
        get() =  false

    /**
     * The initial sheet state.
     */
    val initialState: ShopperBottomSheetValue
        get() = ShopperBottomSheetValue.Collapsed

    /**
     * Defaults to 0.dp, so unless overridden a collapsed sheet shows nothing above the bottom
     * edge.
     */
    val peekHeight: Dp
        @Composable
        get() = 0.dp

    /**
     * Peek height of the layer behind the sheet; 0.dp unless overridden.
     */
    @Composable
    fun backLayerPeekHeight(): Dp {
        return 0.dp
    }

    @Composable
    fun ColumnScope.Header(showSheet: () -> Unit, hideSheet: () -> Unit)

    /**
     * The state is passed in so content can react to the sheet's current value.
     */
    @Composable
    fun ColumnScope.Content(
        showSheet: () -> Unit,
        hideSheet: () -> Unit,
        bottomSheetState: ShopperBottomSheetState
    )

    /**
     * By default this draws only a DragHandle, whatever the scroll state.
     */
    @Composable
    fun ColumnScope.SheetDraggableHeader(sheetScrollState: ScrollState) {
        DragHandle()
    }
}
