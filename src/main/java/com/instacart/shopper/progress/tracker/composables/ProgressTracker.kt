/*
 * Draws the progress tracker in one of three forms picked from the spec: a promo completion
 * banner, an expanded card carousel, or a collapsed pill. The banner and the carousel write their
 * window bounds into shared remembered state. While either is shown, ListenForClicksOutside lays a
 * transparent view over the window and checks each touch-down against those bounds, closing the
 * banner or asking the spec to collapse the tracker.
 */
package com.instacart.shopper.progress.tracker.composables

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.core.utils.android.ext.findActivity
import kotlin.math.roundToInt

/**
 * The same keyline inset on all four sides, used as the default padding for every tracker form.
 */
val Padding = PaddingValues(
    start = Keyline,
    top = Keyline,
    end = Keyline,
    bottom = Keyline
)

@Composable
fun ProgressTracker(
    spec: ProgressTrackerSpec,
    modifier: Modifier = Modifier,
    padding: PaddingValues = Padding
) {
    // Bounds start at zero size, so no touch counts as inside until the first layout pass reports
    // the real bounds.
    val cardBounds: MutableState<IntRect> = remember {
        mutableStateOf(IntRect.Zero)
    }
    val configuration = spec.configuration
    val promoCompletionBanner = configuration.promoCompletionBanner
    val expandedState = spec.expandedState

    // The banner wins over the expanded state: when both apply, only the banner is drawn.
    if (promoCompletionBanner != null) {
        PromoCompletionBanner(
            banner = promoCompletionBanner,
            modifier = modifier
                .padding(paddingValues = padding)
                .onGloballyPositioned { coordinates ->
                    cardBounds.value = coordinates.boundsInWindow().roundToIntRect()
                },
        )
    } else if (expandedState.isExpanded) {
        // Padding goes in as content padding instead of on the modifier, so the recorded bounds
        // include the padded area around the cards.
        CardCarouselProgressTracker(
            spec = spec,
            contentPadding = padding,
            modifier = modifier
                .onGloballyPositioned { coordinates ->
                    cardBounds.value = coordinates.boundsInWindow().roundToIntRect()
                }
        )
    } else {
        // The pill records no bounds, and the outside-touch overlay is not attached in this state.
        PillProgressTracker(
            spec = spec,
            modifier = modifier.padding(paddingValues = padding)
        )
    }

    if (expandedState.isExpanded || configuration.promoCompletionBanner != null) {
        ListenForClicksOutside(spec, cardBounds)
    }
}

/**
 * Covers the window with a transparent view that closes the promo banner or collapses
 * the tracker when a touch starts outside [cardBounds].
 */
@Composable
fun ListenForClicksOutside(
    spec: ProgressTrackerSpec,
    cardBounds: State<IntRect>
) {
    val context = LocalContext.current
    val window = context.findActivity()?.window?.decorView as? ViewGroup
    if (window != null) {
        // Keyed on spec, so a new spec removes the old overlay and adds one whose listener reads
        // the new callbacks; cardBounds is read through State, so bounds changes need no restart.
        DisposableEffect(spec) {
            val clickView = View(window.context)
            window.addView(
                clickView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // The overlay fills the decor view, so event coordinates line up with window bounds: a
            // touch at (10, 700) lies outside bounds (0,100)-(1080,600).
            clickView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val touchPos = IntOffset(
                        x = event.x.roundToInt(),
                        y = event.y.roundToInt()
                    )
                    val configuration = spec.configuration
                    val promoCompletionBanner = configuration.promoCompletionBanner
                    if (promoCompletionBanner != null && !cardBounds.value.contains(touchPos)) {
                        promoCompletionBanner.onClose.invoke()
                        // Returning here means one touch never both closes the banner and
                        // collapses the tracker.
                        return@setOnTouchListener false
                    }
                    val expandedState = spec.expandedState
                    if (expandedState.isExpanded && !cardBounds.value.contains(touchPos)) {
                        // initialIndex is kept, so the same tracker stays focused after the
                        // collapse.
                        val newExpandedState = ProgressTrackerSpec.ExpandedState(
                            isExpanded = false,
                            initialIndex = expandedState.initialIndex
                        )
                        // initialIndex must be a valid index into configuration.trackers, or this
                        // lookup throws.
                        spec.onExpandedChanged.invoke(
                            newExpandedState,
                            configuration.trackers[expandedState.initialIndex]
                        )
                    }
                    // Every branch returns false, so the touch is never consumed and the views
                    // beneath still get it.
                    false
                } else {
                    false
                }
            }

            // Removing the view stops it from catching touches after the tracker collapses or
            // leaves the composition.
            onDispose {
                clickView.setOnTouchListener(null)
                window.removeView(clickView)
            }
        }
    }
}
