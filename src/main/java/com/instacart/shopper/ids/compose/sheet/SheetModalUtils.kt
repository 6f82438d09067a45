/*
 * Shows a sheet delegate's content in the scaffold's modal sheet and moves the sheet to match that
 * delegate. sheetContentLambda wraps SheetContent so the scaffold can host it. SheetContent hands
 * the delegate a hide callback and adds back handling and a delayed dismiss callback while the
 * sheet rests at the 0.862 anchor. For each new delegate it opens the sheet, or hides it for an
 * EmptySheetDelegate.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.instacart.design.compose.foundation.sheet.Anchor
import com.instacart.design.compose.foundation.sheet.max
import com.instacart.shopper.ids.compose.scaffold.ScaffoldState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun ColumnScope.SheetContent(
    state: ScaffoldState,
    delegate: SheetDelegate,
) {
    val scope = rememberCoroutineScope()
    with(delegate) {
        // hide suspends, so the callback passed to the delegate launches it on the remembered
        // scope.
        SheetContent {
            scope.launch { state.modalSheetState.hide() }
        }
    }
    // Back handling and dismissal callbacks only apply while the sheet rests at the 0.862 anchor.
    if (state.modalSheetState.swipeableState.currentValue == Anchor(0.862f)) {
        BackHandler {
            if (delegate.onDismissRequest != null) {
                scope.launch {
                    state.modalSheetState.hide()
                }
            }
        }

        // When this leaves composition, for example when the sheet moves off the anchor,
        // onDismissRequest runs after 200 ms.
        DisposableEffect(Unit) {
            onDispose {
                scope.launch {
                    delay(200)
                    delegate.onDismissRequest?.invoke()
                }
            }
        }
    }

    if (delegate is EmptySheetDelegate) {
        if (state.modalSheetState.swipeableState.currentValue != Anchor(0f)) {
            LaunchedEffect(Unit) {
                state.modalSheetState.hide()
            }
        }
    } else {
        LaunchedEffect(delegate) {
            with(state.modalSheetState) {
                // An initial anchor of 0, or one missing from anchors, falls back to
                // anchors.max().
                var safeAnchor = initialAnchor
                if (safeAnchor == Anchor(0f)) {
                    safeAnchor = anchors.max()
                } else {
                    if (!anchors.contains(safeAnchor)) {
                        safeAnchor = anchors.max()
                    }
                }

                animateTo(safeAnchor)
            }
        }
    }
}

internal fun sheetContentLambda(
    state: ScaffoldState,
    delegate: SheetDelegate,
): (@Composable ColumnScope.() -> Unit) = {
    SheetContent(
        state = state,
        delegate = delegate
    )
}
