package com.instacart.design.compose.organisms.navigation.internal

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Velocity
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.smooth200
import com.instacart.design.compose.organisms.navigation.TopNavigationState
import kotlin.math.abs
import kotlin.math.absoluteValue

internal val DividerColor = SystemGrayscale30

/**
 * Settles the top nav height offset after a fling.
 *
 * The fling velocity is first run through the decay animation and applied to the height offset.
 * If the offset then rests between fully expanded and fully collapsed, it is animated to
 * fully expanded (heightOffset = 0f) when collapsedFraction < 0.5f, else to fully collapsed
 * (heightOffset = heightOffsetLimit). Returns the velocity that was left over.
 */
internal suspend fun TopNavigationState.settleTopNav(
    matchingHeight: Float,
    decayAnimationSpec: DecayAnimationSpec<Float>?,
    animationSpec: AnimationSpec<Float>?
): Velocity {
    // Check if completely collapsed/expanded. If so, let's not waste cycles
    if (collapsedFraction < 0.01f || collapsedFraction == 1f) {
        // Below 1% collapsed or fully collapsed, both animations are skipped and no leftover
        // velocity is reported.
        return Velocity.Zero
    }
    // With no decay spec, or a speed of 1 or less, the whole incoming velocity is returned as
    // leftover.
    var leftoverVelocity = matchingHeight
    // Consume the fling with the decay animation if a decay spec was provided.
    if (decayAnimationSpec != null && matchingHeight.absoluteValue > 1) {
        // The decay starts at 0, so value is the total distance so far and lastValue turns it into
        // a per-frame delta.
        var lastValue = 0f
        AnimationState(
            initialValue = 0f,
            initialVelocity = matchingHeight,
        ).animateDecay(decayAnimationSpec) {
            val delta = value - lastValue
            val initialHeightOffset = heightOffset
            heightOffset = initialHeightOffset + delta
            // If the heightOffset setter applies less than the delta (delta 10, moved 4), the gap
            // exceeds 0.5 and the decay is cancelled.
            val consumed = abs(initialHeightOffset - heightOffset)
            lastValue = value
            // Holds the velocity of the last frame run, so a cancelled decay returns its speed at
            // the stop.
            leftoverVelocity = velocity
            // avoid rounding errors and stop if anything is unconsumed
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
    }

    // Only runs when the offset rests strictly between 0 and the negative heightOffsetLimit.
    if (animationSpec != null && heightOffset < 0f && heightOffset > heightOffsetLimit) {
        AnimationState(initialValue = heightOffset).animateTo(
            targetValue = if (collapsedFraction < 0.5f) 0f else heightOffsetLimit,
            animationSpec = animationSpec,
            sequentialAnimation = false,
        ) {
            heightOffset = value
        }
    }
    // Leftover velocity is reported on the y axis only.
    return Velocity(0f, leftoverVelocity)
}

@Composable
internal fun simpleBottomDividerColor(showDivider: Boolean): State<Color> = animateColorAsState(
    targetValue = if (showDivider) DividerColor else Color.Transparent,
    label = "bottom divider color",
    animationSpec = smooth200()
)
