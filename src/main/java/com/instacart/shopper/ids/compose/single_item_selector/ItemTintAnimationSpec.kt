package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private object ItemTintAnimationSpec {

    @Composable
    operator fun invoke(
        segment: Transition.Segment<Boolean>
    ): FiniteAnimationSpec<Color> {
        // From false to true the tint waits 100 ms, then runs 150 ms and finishes at 250 ms. Every
        // other change runs 100 ms with no delay.
        return if (segment.isTransitioningTo(false, true)) {
            tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
        } else {
            tween(durationMillis = 100, easing = LinearEasing)
        }
    }
}
