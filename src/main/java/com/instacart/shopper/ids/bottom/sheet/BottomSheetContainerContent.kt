package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet's body: the draggable header, which gets the content's scroll state, above the
 * scrolling content. Scrolling the content first moves the sheet (up before the content scrolls,
 * down after it has reached its top).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheetContainerContent(
    sheetDraggableHeader: @Composable ColumnScope.(ScrollState) -> Unit,
    bottomSheetState: ShopperBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    Column(Modifier.fillMaxWidth()) {
        sheetDraggableHeader(scrollState)
        Column(
            Modifier
                .fillMaxWidth()
                .nestedScroll(bottomSheetState.nestedScrollConnection)
                .verticalScroll(scrollState),
            content = sheetContent
        )
    }
}

/**
 * Accessibility actions that expand a collapsed sheet or collapse an expanded one. A sheet whose
 * measured height is its peek height cannot move, so it gets neither.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun SemanticsPropertyReceiver.swipeableSemantics(
    sheetPeekHeightPx: Float,
    bottomSheetState: ShopperBottomSheetState,
    bottomSheetHeight: MutableFloatState,
    coroutineScope: CoroutineScope
) {
    if (sheetPeekHeightPx != bottomSheetHeight.floatValue) {
        if (bottomSheetState.currentValue == ShopperBottomSheetValue.Collapsed) {
            expand {
                coroutineScope.launch { bottomSheetState.expand() }
                true
            }
        } else {
            collapse {
                coroutineScope.launch { bottomSheetState.collapse() }
                true
            }
        }
    }
}

/**
 * Upward scrolls drag the sheet up before the content scrolls; downward scrolls the content left
 * over drag it down. An upward fling on a collapsed sheet settles the sheet instead of the content.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun PreUpPostDownNestedScrollConnection(
    state: ShopperBottomSheetState
): NestedScrollConnection = object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0 && source == NestedScrollSource.UserInput) {
            Offset(0f, state.performDrag(delta))
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (source == NestedScrollSource.UserInput) {
            Offset(0f, state.performDrag(available.y))
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = available.y
        return if (toFling < 0 && state.currentValue == ShopperBottomSheetValue.Collapsed) {
            state.performFling(toFling)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        state.performFling(available.y)
        return available
    }
}
