/*
 * Renders a modal sheet that is pinned to the top of a full-size box and pushed down by a pixel
 * offset, so that its visible height matches one of a set of height-fraction anchors plus a closed
 * anchor at 0. Drags, nested scrolls from the sheet's content, scrim taps and accessibility
 * actions all feed into state.swipeableState or into the BottomSheetState methods dismissSheet,
 * expandTo and collapseTo. swipeAnchors turns each anchor into a pixel offset, and the handler
 * moves the sheet to a matching anchor whenever that mapping changes. rememberBottomSheetState
 * builds the state and saves its current fraction and anchor fractions.
 */
package com.instacart.design.compose.foundation.sheet

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The BottomSheet component is a modal component that supports animation, accessibility, scrolling,
 * and application of anchors for interactive resizing of container height and predefined
 * height anchoring.
 *
 * The component uses the [Anchor]s of the [state] to determine the available snapping points.
 * Each [Anchor] supplies a [Anchor.heightFraction] which is translated to the available max layout
 * height (supplied from [BoxWithConstraints]). A closed anchor with a height fraction of 0 is
 * always added to the anchors of the [state].
 *
 * Scrim is provided by default as part of the component design but can be disabled using the
 * [applyScrim] boolean.
 *
 * A11y is applied to the component by default using semantic dismiss, expand and collapse
 * actions that move the sheet between its anchors.
 */
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    state: BottomSheetState,
    handle: @Composable () -> Unit = { DragHandle() },
    applyInsetPadding: Boolean = true,
    applyScrim: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The closed anchor at fraction 0 is added so the sheet can settle fully hidden; the checks
    // against Anchor(0f) further down depend on it being in this set.
    val anchors = state.anchors.plus(Anchor(0f))
    val scope = rememberCoroutineScope()
    val orientation = Orientation.Vertical

    // Called by swipeAnchors when anchor offsets are recomputed, for example after the available
    // height changes; it is remembered per state and scope so the same handler is reused across
    // recompositions.
    val handler = remember(state, scope) {
        object : AnchorChangeHandler<Anchor> {
            override fun onAnchorsChanged(
                anchor: Anchor,
                previousAnchors: Map<Anchor, Float>,
                newAnchors: LinkedHashMap<Anchor, Float>
            ) {
                val previousOffset = previousAnchors.get(anchor)
                // An anchor that still exists keeps its fraction, while one that was removed falls
                // back to the closed anchor.
                val target = if (newAnchors.containsKey(anchor)) anchor.heightFraction else 0f
                val newOffset = newAnchors.getValue(Anchor(target))
                // If the anchor's pixel offset is unchanged there is nothing to correct, so the
                // sheet is left where it is.
                if (previousOffset != null && newOffset == previousOffset) {
                    return
                }
                // When no animation is running the sheet jumps straight to the new offset;
                // otherwise the animation is restarted toward the new offset with the last
                // velocity, so the motion continues rather than stopping abruptly.
                if (state.swipeableState.animationTarget == null) {
                    scope.launch {
                        state.swipeableState.snapTo(Anchor(target))
                    }
                } else {
                    val velocity = state.swipeableState.lastVelocity
                    scope.launch {
                        state.swipeableState.animateTo(Anchor(target), velocity)
                    }
                }
            }
        }
    }

    BoxWithConstraints(modifier.fillMaxSize()) {
        val fullHeight = constraints.maxHeight.toFloat()
        // The sheet's maximum height is the largest anchor fraction times the available pixels,
        // capped at the full height. With 2000 px and anchors 0 and 0.862 this gives 1724 px, and
        // a fraction of 1.2 would be capped at 2000 px.
        val maxHeight = with(LocalDensity.current) {
            val computedHeight = anchors.maxOf { it.heightFraction } * fullHeight
            minOf(computedHeight, fullHeight).toDp()
        }

        val swipeableState = state.swipeableState

        if (applyScrim) {
            // ensure scrim is only displayed for non-zero anchors
            val showScrim = swipeableState.targetValue != Anchor(0f)

            Scrim(
                showScrim,
                onDismiss = {
                    if (state.swipeableState.confirmValueChange(Anchor(0f))) {
                        scope.launch {
                            state.dismissSheet()
                        }
                    }
                }
            )
        }

        // Lets the sheet and its scrollable content share vertical gestures. Upward drags resize
        // the sheet before the content scrolls, and drag distance left over after the content has
        // scrolled moves the sheet.
        val nestedScrollConnection = remember(swipeableState) {
            object : NestedScrollConnection {
                override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                    val velocity =
                        if (orientation == Orientation.Horizontal) {
                            available.x
                        } else {
                            available.y
                        }
                    // Whatever velocity the content did not use settles the sheet on an anchor,
                    // and all of it is reported as consumed.
                    swipeableState.settle(velocity)
                    return available
                }

                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // Only drag deltas move the sheet here; fling momentum is handled in the fling
                    // callbacks.
                    if (source != NestedScrollSource.Drag) return Offset.Zero

                    val offset =
                        if (orientation == Orientation.Horizontal) {
                            available.x
                        } else {
                            available.y
                        }
                    // Only the amount the sheet actually moved is reported as consumed, placed on
                    // the vertical axis.
                    return toOffset(offset, swipeableState.dispatchRawDelta(offset))
                }

                override suspend fun onPreFling(available: Velocity): Velocity {
                    val velocity =
                        if (orientation == Orientation.Horizontal) {
                            available.x
                        } else {
                            available.y
                        }

                    // upward flings are only consumed while the sheet is above its minimum offset
                    val offset = swipeableState.requireOffset()
                    // The offset shrinks as the sheet grows, so offset above minOffset means there
                    // is still room to expand and an upward fling settles the sheet. Otherwise the
                    // fling is passed on to the content.
                    return if (velocity < 0 && offset > swipeableState.minOffset) {
                        swipeableState.settle(velocity)
                        available
                    } else {
                        Velocity.Zero
                    }
                }

                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    val offset =
                        if (orientation == Orientation.Horizontal) {
                            available.x
                        } else {
                            available.y
                        }
                    // Only upward drags are taken before the content sees them; downward drags
                    // reach the content first and come back through onPostScroll.
                    return if (offset < 0 && source == NestedScrollSource.Drag) {
                        toOffset(offset, swipeableState.dispatchRawDelta(offset))
                    } else {
                        return Offset.Zero
                    }
                }

                /**
                 * Puts the consumed amount on the axis that matches the orientation and zero on
                 * the other.
                 */
                fun toOffset(offset: Float, returnValue: Float): Offset {
                    val returnX = if (orientation == Orientation.Horizontal) returnValue else 0f
                    val returnY = if (orientation == Orientation.Vertical) returnValue else 0f
                    return Offset(returnX, returnY)
                }
            }
        }

        SheetSurface(
            Modifier
                .align(Alignment.TopCenter)
                .nestedScroll(nestedScrollConnection)
                .offset {
                    IntOffset(
                        x = 0,
                        y = state.swipeableState.requireOffset().roundToInt()
                    )
                }
                .draggable(
                    state = swipeableState.draggableState,
                    orientation = orientation,
                    enabled = swipeableState.currentValue != Anchor(0f),
                    startDragImmediately = swipeableState.animationTarget != null,
                    onDragStopped = { velocity ->
                        swipeableState.settle(velocity)
                    }
                )
                .swipeAnchors(swipeableState, anchors, handler) { anchor, _ ->
                    fullHeight - fullHeight * anchor.heightFraction
                }
                .semantics(
                    mergeDescendants = false,
                    properties = {
                        val current = state.swipeableState.currentValue.heightFraction
                        if (current > 0f) {
                            // Accessibility actions are added only while the sheet is open.
                            dismiss {
                                if (state.swipeableState.confirmValueChange(Anchor(0f))) {
                                    scope.launch {
                                        state.dismissSheet()
                                    }
                                }
                                // The action reports it was handled even when the confirmation
                                // refuses the dismiss.
                                true
                            }
                            // The nearest larger and nearest smaller anchors become the expand and
                            // collapse targets. With anchors 0, 0.5 and 0.862 and the current
                            // fraction at 0.5, expand goes to 0.862 and no collapse action is
                            // added, because the only smaller anchor is the closed one, which
                            // dismiss already covers.
                            val expansion = anchors
                                .filter { it.heightFraction > current }
                                .minByOrNull { it.heightFraction }

                            val collapsed = anchors
                                .filter { it.heightFraction < current }
                                .maxByOrNull { it.heightFraction }

                            // The confirmation is checked when the semantics are built, so a
                            // refused target has no action at all.
                            if (expansion != null && state.swipeableState.confirmValueChange(expansion)) {
                                expand {
                                    scope.launch {
                                        state.expandTo(expansion)
                                    }
                                    true
                                }
                            }

                            if (collapsed != null && collapsed != Anchor(0f) && state.swipeableState.confirmValueChange(collapsed)) {
                                collapse {
                                    scope.launch {
                                        state.collapseTo(collapsed)
                                    }
                                   true
                                }
                            }
                        }
                    }
                )
                .heightIn(max = maxHeight),
            applyInsetPadding = applyInsetPadding,
            handle = handle
        ) {
            // The caller's content is laid out top-start below the handle that SheetSurface draws.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    }
}

/**
 * Remembers a [BottomSheetState] starting at the configured [initialValue]. The state is
 * recreated when [initialValue] changes.
 */
@Composable
fun rememberBottomSheetState(
    initialValue: Anchor = Anchor(0f)
): BottomSheetState {
    val animationSpec = SpringSpec<Float>()
    // The lambda is remembered so the same instance is passed to rememberSaveable on every
    // recomposition.
    val confirmAnchorChange = remember { { _: Anchor -> true } }
    return key(initialValue) {
        // The state is saved as a list holding the current fraction and the list of anchor
        // fractions, and restore rebuilds Anchor objects from those floats. A restored state keeps
        // its saved anchors, while a new state starts with DefaultAnchors.
        val saver = listSaver<BottomSheetState, Any>(
            save = {
                listOf(it.swipeableState.currentValue.heightFraction, it.anchors.map { anchor -> anchor.heightFraction })
            },
            restore = { saved ->
                @Suppress("UNCHECKED_CAST")
                val savedAnchors = (saved[1] as List<Float>).map { Anchor(it) }.toSet()
                BottomSheetState(savedAnchors, Anchor(saved[0] as Float), animationSpec, confirmAnchorChange)
            }
        )
        rememberSaveable(
            DefaultAnchors,
            initialValue,
            animationSpec,
            confirmAnchorChange,
            saver = saver
        ) {
            // A new Anchor is built from the fraction alone, so the state holds its own anchor
            // value.
            BottomSheetState(DefaultAnchors, Anchor(initialValue.heightFraction), animationSpec, confirmAnchorChange)
        }
    }
}

/**
 * The threshold is half of the given distance; for offsets 276 and 2000 px the distance is 1724 px
 * and the threshold is 862 px.
 */
internal val PositionalThreshold: (totalDistance: Float) -> Float = { totalDistance -> totalDistance * 0.5f }

private val VelocityThreshold = 125.dp

/**
 * Holds the closed anchor and one open anchor; at 2000 px of available height the open anchor
 * gives a 1724 px tall sheet.
 */
internal val DefaultAnchors = setOf(Anchor(0f), Anchor(0.862f))
