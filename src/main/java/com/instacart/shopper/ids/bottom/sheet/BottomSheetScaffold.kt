/*
 * Lays out a draggable bottom sheet under a fixed header and creates the saveable state that
 * drives it. BottomSheetContainer reads the available height, converts both peek heights to
 * pixels, and turns them and the sheet's measured height into two vertical offsets used as swipe
 * anchors for Expanded and Collapsed. After each layout the Column writes its measured height into
 * a shared float state, so the expanded anchor is recomputed on the next composition.
 * rememberBottomSheetState supplies the state that the container reads and moves.
 */
package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.swipeable

import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.Surface

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContainer(
    sheetHeader: @Composable ColumnScope.() -> Unit,
    sheetPeekHeight: Dp,
    bottomSheetState: ShopperBottomSheetState,
    isFullScreenHeight: Boolean,
    backLayerPeekHeight: Dp,
    modifier: Modifier = Modifier,
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = SheetShape,
    sheetElevation: Dp = ElevationHigh,
    sheetBackgroundColor: Color = surfaceColor(),
    sheetDraggableHeader: @Composable ColumnScope.(ScrollState) -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    BoxWithConstraints(
        modifier = modifier
    ) {
        // Anchors are pixel offsets from the top of this box, so each one is measured against the
        // incoming max height.
        val constraintHeight = this.constraints.maxHeight.toFloat()
        val sheetPeekHeightPx: Float

        with(LocalDensity.current) {
            sheetPeekHeightPx = sheetPeekHeight.toPx()
        }

        val backLayerPeekHeightInPx: Float
        with(LocalDensity.current) {
            backLayerPeekHeightInPx = backLayerPeekHeight.toPx()
        }

        // Starts at the full height, so before the first layout the expanded offset is 0, or the
        // back layer peek height in full screen mode; it has no keys, so a new constraint height
        // does not reset it.
        val bottomSheetHeight = remember { mutableFloatStateOf(constraintHeight) }
        val heightExpanded =
            if (isFullScreenHeight)
                // In full screen mode the expanded offset sits backLayerPeekHeight lower.
                constraintHeight - bottomSheetHeight.floatValue + backLayerPeekHeightInPx
            else constraintHeight - bottomSheetHeight.floatValue
        // With a 2000 px box and a 200 px peek, the collapsed offset is 1800.
        val heightCollapsed = constraintHeight - sheetPeekHeightPx

        // Anchor keys must stay distinct
        val handleHeightLimited = if (heightExpanded == heightCollapsed) {
            // With equal float keys mapOf would keep only the later Collapsed entry and drop
            // Expanded; a sheet measured at 200 px in that 2000 px box gives 1800 for both, so
            // Expanded moves to 1801.
            heightCollapsed + 1
        } else {
            heightExpanded
        }

        val anchors = mapOf(
            handleHeightLimited to ShopperBottomSheetValue.Expanded,
            heightCollapsed to ShopperBottomSheetValue.Collapsed,
        )

        // Applied only to the Surface below, so dragging sheetHeader does not move the sheet.
        val swipeableModifier = Modifier
            .swipeable(
                state = bottomSheetState,
                anchors = anchors,
                orientation = Orientation.Vertical,
                enabled = sheetGesturesEnabled
            )
            .semantics(mergeDescendants = false) {
                // Receives the measured height holder and the coroutine scope remembered at the
                // top; mergeDescendants = false leaves child nodes as separate semantics nodes.
                swipeableSemantics(
                    sheetPeekHeightPx,
                    bottomSheetState,
                    bottomSheetHeight,
                    coroutineScope
                )
            }

        Column(
            Modifier
                .fillMaxWidth()
                .requiredHeightIn(min = sheetPeekHeight)
                .onGloballyPositioned {
                    // Writing this value recomposes the box with a new expanded anchor;
                    // requiredHeightIn keeps it at no less than sheetPeekHeight.
                    bottomSheetHeight.floatValue = it.size.height.toFloat()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            sheetHeader()
            Surface(
                modifier = swipeableModifier
                    .fillMaxWidth()
                    .then(
                        if (isFullScreenHeight) Modifier.fillMaxHeight() else Modifier
                    ),
                shape = sheetShape,
                color = sheetBackgroundColor,
                elevation = sheetElevation
            ) {
                BottomSheetContainerContent(
                    sheetDraggableHeader = sheetDraggableHeader,
                    bottomSheetState = bottomSheetState,
                    sheetContent = sheetContent
                )
            }
        }

    }
}

@Composable
fun rememberBottomSheetState(
    initialValue: ShopperBottomSheetValue
): ShopperBottomSheetState {
    val AnimationSpec = SwipeableDefaults.AnimationSpec
    // Accepts every target value, so no drag or animation is ever vetoed.
    val confirmStateChange: (ShopperBottomSheetValue) -> Boolean = { true }
    // Keyed on the animation spec; initialValue is used only when there is no saved state for the
    // Saver to restore.
    return rememberSaveable(
        AnimationSpec,
        saver = ShopperBottomSheetState.Saver(
            AnimationSpec,
            confirmStateChange
        )
    ) {
        ShopperBottomSheetState(
            initialValue = initialValue,
            animationSpec = AnimationSpec,
            confirmStateChange = confirmStateChange
        )
    }
}
