/*
 * Builds the shopper screen scaffold. BaseScaffold places the caller's content, toast host and
 * bottom bar in ScaffoldLayout alongside a persistent bottom sheet, then composes a modal sheet
 * after it. ShopperBottomSheet turns an optional ShopperBottomSheetDelegate into that persistent
 * sheet's header, draggable header and content, and drives its expand and collapse.
 * rememberScaffoldState creates the ScaffoldState both composables read, and the SheetDelegate's
 * onDismissRequest decides whether the modal sheet may settle at its zero anchor.
 */
package com.instacart.shopper.ids.compose.scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.smooth200
import com.instacart.design.compose.foundation.ToastHostState
import com.instacart.design.compose.foundation.sheet.Anchor
import com.instacart.design.compose.foundation.sheet.BottomSheet
import com.instacart.design.compose.foundation.sheet.BottomSheetState
import com.instacart.design.compose.foundation.sheet.DefaultAnchors
import com.instacart.shopper.ids.bottom.sheet.BottomSheetContainer
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetValue
import com.instacart.shopper.ids.bottom.sheet.rememberBottomSheetState
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

import kotlinx.coroutines.launch

@Composable
fun BaseScaffold(
    state: ScaffoldState,
    bottomBar: @Composable () -> Unit,
    toastHost: @Composable () -> Unit,
    modalSheetContent: @Composable ColumnScope.() -> Unit,
    bottomSheetDelegate: ShopperBottomSheetDelegate?,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    ShopperTheme {
        // The same state.bottomSheetState goes to the sheet slot and to ScaffoldLayout, so the
        // layout and the sheet track one position.
        ScaffoldLayout(
            content = content,
            toast = toastHost,
            bottomBar = bottomBar,
            bottomSheet = {
                ShopperBottomSheet(
                    delegate = bottomSheetDelegate,
                    state = state.bottomSheetState,
                )
            },
            bottomSheetState = state.bottomSheetState,
            modifier = modifier,
        )

        // The modal sheet is composed after ScaffoldLayout and is driven only by
        // state.modalSheetState, separately from the persistent sheet.
        BottomSheet(
            modifier = Modifier,
            state = state.modalSheetState,
            content = modalSheetContent,
        )
    }

}

@Composable
fun ShopperBottomSheet(
    delegate: ShopperBottomSheetDelegate?,
    state: ShopperBottomSheetState,
) {
    // Launched expand and collapse calls run in this composition's scope and are cancelled when
    // ShopperBottomSheet leaves the composition.
    val scope = rememberCoroutineScope()

    // With a null delegate the sheet gets zero peek heights and is not full screen, and its header
    // and content slots draw nothing.
    BottomSheetContainer(
        sheetPeekHeight = delegate?.peekHeight ?: 0.dp,
        bottomSheetState = state,
        isFullScreenHeight = delegate?.isFullScreenHeight ?: false,
        backLayerPeekHeight = delegate?.backLayerPeekHeight() ?: 0.dp,
        sheetHeader = {
            delegate?.run {
                // The callbacks are remembered per scope and state, so children get the same
                // lambdas across recompositions. Each one starts the suspending expand or collapse
                // without waiting for it.
                Header(
                    showSheet = remember(scope, state) {
                        {
                            scope.launch {
                                state.expand()
                            }
                            // The explicit Unit makes the lambda return Unit rather than the Job
                            // from launch.
                            Unit
                        }
                    },
                    hideSheet = remember(scope, state) {
                        {
                            scope.launch {
                                state.collapse()
                            }
                            Unit
                        }
                    }
                )
            }
        },
        sheetDraggableHeader = {
            delegate?.run { SheetDraggableHeader(it) }
        },
        sheetContent = {
            delegate?.run {
                // Content gets the same show and hide pair as Header, plus the state itself.
                Content(
                    showSheet = remember(scope, state) {
                        {
                            scope.launch {
                                state.expand()
                            }
                            Unit
                        }
                    },
                    hideSheet = remember(scope, state) {
                        {
                            scope.launch {
                                state.collapse()
                            }
                            Unit
                        }
                    },
                    bottomSheetState = state
                )
            }

        }
    )

    val hasBottomSheetDelegate = delegate != null
    val initialState = delegate?.initialState
    // The effect reruns when the delegate's key changes, or when the delegate instance changes if
    // it has no key. A null delegate always collapses the sheet.
    LaunchedEffect(delegate?.key ?: delegate) {
        if (!hasBottomSheetDelegate) {
            state.collapse()
        } else {
            // Any initialState other than Expanded or Collapsed, including null, leaves the sheet
            // where it is.
            when (initialState) {
                ShopperBottomSheetValue.Expanded -> state.expand()
                ShopperBottomSheetValue.Collapsed -> state.collapse()
                else -> {}
            }
        }
    }
}
@Composable
fun rememberScaffoldState(delegate: SheetDelegate): ScaffoldState {
    // The toast state lives for the whole composition and is not recreated when the delegate
    // changes.
    val toastState = remember { ToastHostState() }
    // The modal state is rebuilt, starting at Anchor(0F), whenever onDismissRequest changes.
    val modalSheetState = remember(delegate.onDismissRequest) {
        BottomSheetState(
            anchors = DefaultAnchors,
            initialAnchor = Anchor(0F),
            animationSpec = smooth200(),
            confirmValueChange = { anchor -> // dismiss on collapse
                when (anchor) {
                    // For example, a drag ending at Anchor(0F) is accepted only when
                    // onDismissRequest is non-null. Anchor(0.862F) is always accepted, while
                    // Anchor(0.5F) and any unlisted anchor are always refused.
                    Anchor(0.862F) -> true
                    Anchor(0F) -> delegate.onDismissRequest != null
                    Anchor(0.5F) -> false
                    else -> false
                }
            }
        )
    }
    // The persistent sheet starts collapsed until ShopperBottomSheet's effect applies the
    // delegate's initialState.
    val bottomSheetState = rememberBottomSheetState(ShopperBottomSheetValue.Collapsed)

    // Re-created with the same key as modalSheetState, so the returned ScaffoldState holds the
    // current modal state.
    return remember(delegate.onDismissRequest)  {
        ScaffoldState(
            modalSheetState = modalSheetState,
            bottomSheetState = bottomSheetState,
            toastHostState = toastState,
        )
    }
}
