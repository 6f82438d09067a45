/*
 * A swipe-to-confirm slider: the thumb position is held in pixels (rawOffset) and as a 0..1 value
 * (sliderValue), and every drag delta passes through SliderDraggableState, which updates both.
 * When a drag stops, onGestureEnd settles the thumb on the start or the end, depending on whether
 * it passed the Grace anchor, and then calls spec.onSlideCancelled or spec.onSlideCompleted. A
 * change in spec.loading drives the same animation path toward the end or the start. Vibrate
 * watches the pixel offset and fires a haptic each time the thumb crosses the Grace point.
 */
package com.instacart.design.shopper.molecules.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.Vibrator
import com.instacart.design.compose.foundation.vibrator.rememberVibrator
import com.instacart.design.compose.molecules.specs.buttons.AnimationSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.internal.slider.SliderDraggableState
import com.instacart.design.shopper.molecules.buttons.internal.slider.SliderImpl

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

/**
 * Accessibility setProgress requests are snapped to the nearest of these three anchor values, so
 * assistive tools can only land on an anchor.
 */
private val TickFractions = listOf(Anchor.Start.value, Anchor.Grace.value, Anchor.End.value)
/**
 * The range is fixed at 0..1, so the range == 0 guards below never trigger, but they keep the
 * division math well defined.
 */
private val ValueRange = 0f..1f
/**
 * Both of these sizes are in dp and are converted to pixels inside BoxWithConstraints.
 */
private val MainBoxRoundedPadding = 13f
private val ThumbRadius = 20f

@Composable
fun Slider(
    spec: SliderSpec,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Keyline,
    fillWidth: Boolean = true
) {

    val interactionSource = remember { MutableInteractionSource() }
    // This value seeds rawOffset only once, so a slider created while loading starts at the far
    // end.
    val sliderValue = remember { mutableFloatStateOf(if(spec.loading) 1f  else 0f) }
    val thumbSize = ThumbRadius.dp.times(2)
    // The minimum size is the thumb diameter (2 × 20dp = 40dp), so the thumb always fits.
    val selectionModifier = modifier.requiredSizeIn(minWidth = thumbSize, minHeight = thumbSize)
        .semantics(mergeDescendants = false) {
            if (!spec.enabled) disabled()
            // The action writes sliderValue only; rawOffset keeps its pixel position until the
            // next drag or loading animation.
            setProgress(
                action = { value ->
                    val targetValue =
                        TickFractions.minByOrNull { abs(it - value) }
                            ?: return@setProgress false
                    sliderValue.floatValue = targetValue
                    true
                }
            )
        }

    val mainModifier = selectionModifier
        .progressSemantics(
            sliderValue.floatValue,
            ValueRange,
            Anchor.entries.size
        )
        .focusable(enabled = spec.enabled, interactionSource = interactionSource)
        .padding(horizontal = horizontalPadding)
    BoxWithConstraints(modifier = if(fillWidth) mainModifier.fillMaxWidth() else mainModifier) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val startRoundedPaddingPx = with(LocalDensity.current) { MainBoxRoundedPadding.dp.toPx() }
        val thumbRadiusPx = with(LocalDensity.current) { ThumbRadius.dp.toPx() }


        // For example, a width of 300px at density 2 gives maxPx = 300 - 26 = 274, and minPx = 26
        // + 40 = 66, so the thumb centre travels from 66 to 274.
        val maxPx = max(constraints.maxWidth - startRoundedPaddingPx, 0f)
        // The minimum offset covers the rounded padding plus the thumb radius, capped at the maximum
        val minPx = min(startRoundedPaddingPx.plus(thumbRadiusPx), maxPx)

        val coroutineScope = rememberCoroutineScope()
        // Without keys this is computed once from the first minPx and maxPx; a later width change
        // does not move it, though the next drag clamps it to the new bounds.
        val rawOffset = remember {
            val range = ValueRange.endInclusive - ValueRange.start
            val current = if (range == 0f) 0f else (sliderValue.floatValue - ValueRange.start) / range
            val coercedCurrent = current.coerceIn(0f, 1f)
            mutableFloatStateOf(
                lerp(minPx, maxPx, coercedCurrent)
            )
        }
        // Keyed on the bounds so the delta lambda always clamps and converts with the current
        // track size.
        val draggableState = remember(minPx, maxPx) {
            SliderDraggableState { delta ->
                // Coerce the offset so the thumb doesn't go past the slide ends
                val newOffset = (rawOffset.floatValue + delta).coerceIn(minPx, maxPx)
                rawOffset.floatValue = newOffset
                val rangeTrack = maxPx - minPx
                // With the bounds above, an offset of 170 gives (170 - 66) / 208 = 0.5, so
                // sliderValue becomes 0.5.
                val trackFraction = if (rangeTrack == 0f) 0f else (rawOffset.floatValue - minPx) / rangeTrack
                val trackFractionCoerced = trackFraction.coerceIn(0f, 1f)
                sliderValue.floatValue = lerp(
                    ValueRange.start,
                    ValueRange.endInclusive,
                    trackFractionCoerced
                )
            }
        }
        // The threshold is the Grace anchor in pixels, the same point onGestureEnd uses to decide
        // between completing and cancelling.
        Vibrate(rawOffset.floatValue, Anchor.Grace.anchorToPx(minPx, maxPx))
        LaunchedEffect(spec.loading) {
            // The animation runs in the composable's own scope rather than in the effect's
            // coroutine, so it is not cancelled when spec.loading changes again.
            coroutineScope.launch {
                val currentOffset = rawOffset.floatValue
                val targetOffset =
                    if (spec.loading) Anchor.End.anchorToPx(minPx, maxPx) else Anchor.Start.anchorToPx(
                        minPx,
                        maxPx
                    )
                draggableState.drag(MutatePriority.Default) {
                    animateToTarget(currentOffset, targetOffset, spec, 0f)
                }
            }
        }
        val onGestureEnd: (Float) -> Unit = {

            val currentOffset = rawOffset.floatValue
            val targetOffset: Float
            val rightTickPx = Anchor.Grace.anchorToPx(minPx, maxPx)
            val target = if (currentOffset >= abs(rightTickPx)) Anchor.End.value else 0f
            targetOffset = lerp(minPx, maxPx, target)


            if (currentOffset == targetOffset) {
                // If we aren't animating, run onSliding* actions here. Otherwise, onSliding* actions are
                // triggered after the animation below
                if (!draggableState.isDragging) {
                    // If the thumb is already at rest on its target, the callback fires right
                    // away, unless a new drag is in progress.
                    if (targetOffset < Anchor.Grace.anchorToPx(minPx, maxPx)) {
                        spec.onSlideCancelled()
                    } else if (targetOffset == Anchor.End.anchorToPx(minPx, maxPx)) {
                        spec.onSlideCompleted()
                    }
                }
            } else {
                // The fling velocity from onDragStopped becomes the animation's initial velocity,
                // and the callbacks run only after the drag block returns.
                coroutineScope.launch {
                    draggableState.drag(MutatePriority.Default) {
                        animateToTarget(currentOffset, targetOffset, spec, it)
                    }
                    //It never animates in the scenario where currentOffset == targetOffset
                    if (targetOffset < Anchor.Grace.anchorToPx(minPx, maxPx)) {
                        spec.onSlideCancelled()
                    } else if (targetOffset == Anchor.End.anchorToPx(minPx, maxPx)) {
                        spec.onSlideCompleted()
                    }
                }
            }
        }
        // The draggable modifier keeps its first onDragStopped lambda, so this state forwards each
        // call to the latest onGestureEnd with its current bounds and spec.
        val gestureEndAction by rememberUpdatedState(onGestureEnd)

        // This fraction of the 0..1 range is what SliderImpl receives as the fill position.
        val sliderValueCoerced = sliderValue.floatValue.coerceIn(ValueRange.start, ValueRange.endInclusive)
        val totalDistance = ValueRange.endInclusive - ValueRange.start
        val sliderValueToFraction =
            (if (totalDistance == 0f) 0f else (sliderValueCoerced - ValueRange.start) / totalDistance)
                .coerceIn(0f, 1f)
        val createModifier = Modifier.draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = spec.enabled,
                interactionSource = interactionSource,
                startDragImmediately = draggableState.isDragging,
                onDragStarted = { _ ->
                    spec.onSlideStarted()
                },
                onDragStopped = { velocity -> gestureEndAction(velocity) },
                reverseDirection = isRtl
            )
        SliderImpl(
            spec,
            spec.enabled,
            sliderValueToFraction,
            maxPx,
            sliderValue.floatValue,
            createModifier,
            interactionSource
        )
    }
}

/**
 * Keyed on the boolean, the effect vibrates only when value first reaches the limit; dropping back
 * below resets it, so the next crossing vibrates again.
 */
@Composable
fun Vibrate(value: Float, limit: Float, vibrator: Vibrator = rememberVibrator()){

    val shouldVibrate = value >= limit
    LaunchedEffect(shouldVibrate) {
        if(shouldVibrate) {
            vibrator.vibrate(VibrationEffectCompat.Predefined(EffectTypeCompat.DoubleClick))
        }
    }
}

// Animates the offset from currentOffset to targetOffset, dragging by each animation step
private suspend fun DragScope.animateToTarget(
    currentOffset: Float,
    targetOffset: Float,
    spec: SliderSpec,
    velocity: Float
) {
    // Each frame sends only the difference from the previous frame. For example, going from 100 to
    // 274 through frames at 150 and 220 calls dragBy(50) and then dragBy(70), and each step is
    // clamped by SliderDraggableState.
    var prevValue = currentOffset
    Animatable(currentOffset).animateTo(
        targetOffset,
        animationSpec = if (spec.animate) AnimationSpec else snap(),
        initialVelocity = velocity) {
        dragBy(value - prevValue)
        prevValue = value
    }
}
