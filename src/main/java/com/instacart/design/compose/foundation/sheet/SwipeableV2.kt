package com.instacart.design.compose.foundation.sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Returns the key of the anchor nearest to [offset] in the search direction; anchors behind
 * [offset] are skipped unless no anchor lies ahead.
 */
private fun <T> closestAnchor(
    searchUpwards: Boolean,
    offset: Float,
    anchors: Map<T, Float>
): T {
    require(anchors.isNotEmpty()) { "The anchors were empty when trying to find the closest anchor" }
    return anchors.minBy { (_, anchor) ->
        val delta = if (searchUpwards) anchor - offset else offset - anchor
        // An anchor behind never beats one ahead. If all lie behind, minBy returns the first in
        // map order.
        if (delta < 0) Float.POSITIVE_INFINITY else delta
    }.key
}

/**
 * Told when the anchors change under a [SwipeableV2State], with the value the state was heading
 * to, so it can move the state onto the new anchors.
 */
internal interface AnchorChangeHandler<T> {
    fun onAnchorsChanged(
        previousTargetValue: T,
        previousAnchors: Map<T, Float>,
        newAnchors: LinkedHashMap<T, Float>
    )
}

/**
 * State of a component that can be dragged between anchors, each value [T] sitting at a pixel
 * offset given by [swipeAnchors]. A drag that ends is settled onto an anchor: past the positional
 * threshold of the distance to the next anchor, or faster than [velocityThreshold], it moves on;
 * otherwise it returns.
 */
@Stable
class SwipeableV2State<T>(
    initialValue: T,
    internal val animationSpec: AnimationSpec<Float>,
    internal val confirmValueChange: (newValue: T) -> Boolean = { true },
    internal val positionalThreshold: (totalDistance: Float) -> Float,
    internal val velocityThreshold: Dp = 125.dp,
) {
    /**
     * The value the component rests at, or last rested at while it moves.
     */
    var currentValue: T by mutableStateOf(initialValue)
        private set

    /**
     * The value being animated to, or while dragging, the value the drag would settle at now.
     */
    val targetValue: T by derivedStateOf {
        animationTarget ?: run {
            val currentOffset = offset
            if (currentOffset != null && anchors.isNotEmpty()) {
                anchors.minBy { (_, anchor) -> abs(anchor - currentOffset) }.key
            } else {
                currentValue
            }
        }
    }

    /**
     * The current offset in pixels, or null until the anchors are first known.
     */
    var offset: Float? by mutableStateOf(null)
        private set

    var lastVelocity: Float by mutableFloatStateOf(0f)
        private set

    var animationTarget: T? by mutableStateOf(null)
        private set

    var anchors: Map<T, Float> by mutableStateOf(emptyMap())
        private set

    val minOffset: Float get() = anchors.values.minOrNull() ?: Float.NaN

    val maxOffset: Float get() = anchors.values.maxOrNull() ?: Float.NaN

    internal var density: Density? = null

    val draggableState: DraggableState = DraggableState { delta -> dispatchRawDelta(delta) }

    fun requireOffset(): Float = checkNotNull(offset) {
        "The offset was read before the anchors were set. Apply Modifier.swipeAnchors first."
    }

    /**
     * Moves by [delta] pixels, kept within the anchors, and returns the part that was consumed.
     */
    fun dispatchRawDelta(delta: Float): Float {
        if (anchors.isEmpty()) return 0f
        val current = offset ?: 0f
        val newOffset = (current + delta).coerceIn(minOffset, maxOffset)
        offset = newOffset
        return newOffset - current
    }

    suspend fun snapTo(targetValue: T) {
        val targetOffset = anchors[targetValue]
        if (targetOffset != null) {
            draggableState.drag { dragBy(targetOffset - (offset ?: targetOffset)) }
        }
        currentValue = targetValue
    }

    suspend fun animateTo(targetValue: T, velocity: Float = lastVelocity) {
        val targetOffset = anchors[targetValue]
        if (targetOffset == null) {
            currentValue = targetValue
            return
        }
        try {
            draggableState.drag {
                animationTarget = targetValue
                var previous = offset ?: targetOffset
                lastVelocity = velocity
                animate(previous, targetOffset, velocity, animationSpec) { value, valueVelocity ->
                    dragBy(value - previous)
                    previous = value
                    lastVelocity = valueVelocity
                }
                lastVelocity = 0f
            }
        } finally {
            animationTarget = null
            val endOffset = offset
            val reached = anchors.entries.firstOrNull { (_, anchor) -> endOffset != null && abs(anchor - endOffset) < 0.5f }
            if (reached != null) {
                currentValue = reached.key
            }
        }
    }

    /**
     * Ends a drag released at [velocity] by animating to the anchor it settles at, if that change
     * is confirmed, and back to the current value if not.
     */
    suspend fun settle(velocity: Float) {
        val previousValue = currentValue
        val target = computeTarget(requireOffset(), previousValue, velocity)
        if (confirmValueChange(target)) {
            animateTo(target, velocity)
        } else {
            animateTo(previousValue, velocity)
        }
    }

    private fun computeTarget(offset: Float, currentValue: T, velocity: Float): T {
        val currentAnchor = anchors[currentValue] ?: return currentValue
        if (currentAnchor == offset) return currentValue
        val velocityThresholdPx = density?.run { velocityThreshold.toPx() } ?: 0f
        val forward = currentAnchor < offset
        val next = closestAnchor(searchUpwards = forward, offset = offset, anchors = anchors)
        if (if (forward) velocity >= velocityThresholdPx else velocity <= -velocityThresholdPx) {
            return next
        }
        val distance = abs(anchors.getValue(next) - currentAnchor)
        val threshold = abs(positionalThreshold(distance))
        val moved = abs(offset - currentAnchor)
        return if (moved < threshold) currentValue else next
    }

    internal fun updateAnchors(newAnchors: Map<T, Float>) {
        anchors = newAnchors
        if (offset == null) {
            offset = newAnchors[currentValue]
        }
    }
}

/**
 * Measures the anchors of [state]: [calculateAnchor] gives each possible value's offset for the
 * measured size, or null to leave the value out. When they change after the first measure,
 * [anchorChangeHandler] decides where the state goes.
 */
internal fun <T> Modifier.swipeAnchors(
    state: SwipeableV2State<T>,
    possibleValues: Set<T>,
    anchorChangeHandler: AnchorChangeHandler<T>? = null,
    calculateAnchor: (value: T, layoutSize: IntSize) -> Float?,
): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    state.density = this
    val size = IntSize(placeable.width, placeable.height)
    val newAnchors = LinkedHashMap<T, Float>()
    possibleValues.forEach { value ->
        calculateAnchor(value, size)?.let { newAnchors[value] = it }
    }
    val previousAnchors = state.anchors
    if (previousAnchors != newAnchors) {
        val previousTarget = state.targetValue
        state.updateAnchors(newAnchors)
        if (previousAnchors.isNotEmpty()) {
            anchorChangeHandler?.onAnchorsChanged(previousTarget, previousAnchors, newAnchors)
        }
    }
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}
