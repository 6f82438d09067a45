/*
 * Shows a swipeable row over a hidden panel that is exposed as the row slides sideways.
 * SubcomposeLayout measures the reveal slot first, because the swipe slot's drag anchors depend on
 * the panel's width. The whole layout then takes the swipe content's size. The row's horizontal
 * offset comes from state.anchoredDraggableState, which moves between Hidden at 0 and Revealed at
 * plus or minus the panel width. rememberSwipeToRevealState creates that state once.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.instacart.shopper.ids.compose.swipetoreveal

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.smooth100
import kotlin.math.roundToInt

val VelocityThreshold = 125.dp
val SnapAnimationSpec: SpringSpec<Float> = smooth100()

@Composable
fun SwipeToReveal(
    swipeContent: @Composable () -> Unit,
    revealContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    state: SwipeToRevealState = rememberSwipeToRevealState(),
    swipeDirection: SwipeDirection = SwipeDirection.EndToStart,
    isSwipeable: Boolean = true,
) {

    // Height of the swipe content from the latest measure pass. It starts at 0, so the reveal Box
    // only matches the row's height once this value has been written during measuring.
    var swipeContentHeight by remember { mutableIntStateOf(0) }

    SubcomposeLayout(modifier = modifier) { constraints ->
        val revealedContentPlaceable = subcompose(Slot.Reveal) {
            Box(
                modifier = Modifier.height(swipeContentHeight.toDp()),
                contentAlignment = Alignment.TopStart,
            ) {
                revealContent()
            }
        }.single().measure(constraints)

        val swipeContentPlaceable = subcompose(Slot.Swipe) {
            val interactionSource = remember { MutableInteractionSource() }
            val anchoredDraggableState = state.anchoredDraggableState
            // Keyed on the panel width, so the anchors are rebuilt only when that width changes.
            // For example, a 120px panel puts Revealed at -120 for EndToStart, sliding the row
            // left, or at +120 for StartToEnd.
            val anchors = remember(revealedContentPlaceable.width) {
                DraggableAnchors {
                    SwipedState.Hidden at 0f
                    SwipedState.Revealed at when (swipeDirection) {
                        SwipeDirection.StartToEnd -> revealedContentPlaceable.width.toFloat()
                        SwipeDirection.EndToStart -> -revealedContentPlaceable.width.toFloat()
                    }
                }
            }
            // After composition, pushes the anchors into the state only when they differ. The new
            // target is the anchor nearest the current offset. The offset is NaN until anchors
            // exist, and in that case the state's existing target is kept.
            SideEffect {
                val offset = anchoredDraggableState.offset
                val target = if (!offset.isNaN()) {
                    anchors.closestAnchor(offset) ?: anchoredDraggableState.targetValue
                } else {
                    anchoredDraggableState.targetValue
                }
                if (anchoredDraggableState.anchors != anchors) {
                    anchoredDraggableState.updateAnchors(newAnchors = anchors, newTarget = target)
                }
            }

            Box(
                modifier = Modifier
                    .offset {
                        // The offset is read inside the placement lambda, so dragging moves the
                        // row without recomposing. The value is rounded to whole pixels.
                        IntOffset(anchoredDraggableState.requireOffset().roundToInt(), y = 0)
                    }
                    .anchoredDraggable(
                        state = anchoredDraggableState,
                        orientation = Orientation.Horizontal,
                        enabled = isSwipeable,
                        interactionSource = interactionSource,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                swipeContent()

                // Mirrors whether a drag is in progress onto state.isSwiping each time this
                // content recomposes.
                val isDragged = interactionSource.collectIsDraggedAsState()
                state.isSwiping = isDragged.value
            }
        }.single().measure(constraints)

        // Size the layout (and the revealed content's height) after the swipe content
        swipeContentHeight = swipeContentPlaceable.height
        val layoutWidth = swipeContentPlaceable.width
        val layoutHeight = swipeContentPlaceable.height

        layout(layoutWidth, layoutHeight) {
            // For EndToStart the panel is aligned to the end. A 360px row with a 120px panel
            // places it at x=240, where it is exposed as the row moves 120px toward the start.
            val offsetX = when (swipeDirection) {
                SwipeDirection.StartToEnd -> 0
                SwipeDirection.EndToStart -> swipeContentPlaceable.width - revealedContentPlaceable.width
            }
            revealedContentPlaceable.placeRelative(x = offsetX, y = 0)
            // Placed after the panel so the swipe content draws on top of it.
            swipeContentPlaceable.placeRelative(x = 0, y = 0)
        }
    }
}

@Composable
fun rememberSwipeToRevealState(): SwipeToRevealState {
    // The decay spec and density are read outside remember because they need composable context.
    // Only their first values are captured in the state.
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val density = LocalDensity.current
    return remember {
        SwipeToRevealState(
            state = SwipedState.Hidden,
            decayAnimationSpec = decayAnimationSpec,
            velocityThreshold = with(density) { VelocityThreshold.toPx() },
        )
    }
}
