/*
 * Shows event info as a card over a dimmed scrim and closes it by sending Finish through the
 * shared event consumer. EventInfoScaffold wraps everything in a ShopperScaffold that also shows
 * the state's error and toast. It shows a spinner while loading, and otherwise slides the card up
 * from the bottom once. EventInfoContent lets the user drag that card down, and once it settles at
 * the bottom anchor, Finish is emitted; tapping the scrim outside the card emits Finish too.
 */
package com.instacart.shopper.metrics.event.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import com.instacart.design.compose.atoms.colors.scrimColor
import com.instacart.design.compose.foundation.click.clickable
import com.instacart.shopper.core.errors.compose.toErrorSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.metrics.event.info.ui.EventInfoCard
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EventInfoContent(
    spec: List<EventInfoSpec>,
    takeScreenshot: Boolean,
    modifier: Modifier = Modifier,
    eventConsumer: (EventInfoEvent) -> Unit,
) {
    // The constraints give the maximum height that serves as the dismissed anchor below.
    BoxWithConstraints() {
        // false is the resting anchor at offset 0; true is the anchor one full height lower.
        val state = remember { SwipeableState(false) }

        // This runs during composition, so Finish is sent on every recomposition while the state
        // stays settled at the lower anchor.
        if (state.currentValue) {
            eventConsumer(EventInfoEvent.Finish())
        }

        val pointerModifier = modifier
            .pointerInput(Unit) {
                // With no callbacks the detector still consumes taps on the card, so they do not
                // reach the scrim's finishing clickable behind it.
                detectTapGestures()
            }
            .offset {
                // Moves the card by the swipe offset in pixels; with a max height of 2000, a
                // settled dismiss shifts it 2000 px down and fully out of view.
                IntOffset(
                    x = 0,
                    y = state.offset.value.roundToInt()
                )
            }

        val offsetModifier = pointerModifier.swipeable(
            state = state,
            anchors = buildMap {
                put(0f, false)
                put(constraints.maxHeight.toFloat(), true)
            },
            orientation = Orientation.Vertical,
            thresholds = { _, _ -> FractionalThreshold(0f) }
        )

        EventInfoCard(spec, takeScreenshot, offsetModifier, eventConsumer)
    }
}

/**
 * The scrim reaches under both system bars: their icons are drawn light and no inset padding is
 * added, as on the other full-screen overlays.
 */
private fun provideTransparentEdgeToEdgeSpec(): EdgeToEdgeSpec = EdgeToEdgeSpec(
    statusBarForegroundColor = SystemBarForegroundColor.Light,
    navigationBarForegroundColor = SystemBarForegroundColor.Light,
    applyInsetPadding = false
)

@Composable
internal fun EventInfoScaffold(
    state: EventInfoState,
    eventConsumer: (EventInfoEvent) -> Unit,
) {
    ShopperScaffold(
        backgroundColor = scrimColor(),
        errorContentSpec = state.throwable
            ?.toErrorSpec { eventConsumer(EventInfoEvent.Finish()) },
        toastEffectSpec = state.toastEffectSpec,
        edgeToEdgeSpec = provideTransparentEdgeToEdgeSpec()
    ) {
        val src = remember { MutableInteractionSource() }
        Box(
            Modifier
                .fillMaxSize()
                .clickable(src, null) { eventConsumer(EventInfoEvent.Finish()) },
            contentAlignment = Alignment.BottomCenter
        ) {
            if (state.isLoading) {
                FullScreenLoading()
            } else {
                // Starts false and flips only in the LaunchedEffect, so AnimatedVisibility sees a
                // false-to-true change and plays its enter transition. Because it is remembered
                // inside this branch, it resets if loading shows again.
                val animation = remember { mutableStateOf(false) }

                // The initial offset equals the content's full height, so the card enters from
                // below.
                AnimatedVisibility(
                    visible = animation.value,
                    enter = slideInVertically { it }
                ) {
                    EventInfoContent(spec = state.spec, state.takeScreenshot, eventConsumer = eventConsumer)
                }

                // start slide animation up once after we enter composition
                LaunchedEffect(Unit) {
                    animation.value = true
                }
            }
        }
    }
}
