/*
 * Animates a selector item's colour as a Boolean transition changes. animateSelectionColor maps
 * each state to its colour and asks ItemTintAnimationSpec for each segment's tween, so selecting
 * and deselecting run at different speeds.
 */
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

private object ItemTintAnimationSpec {

    @Composable
    operator fun invoke(
        segment: Transition.Segment<Boolean>
    ): FiniteAnimationSpec<Color> {
        // Only a false-to-true segment, which is becoming selected, waits 100 ms and then tints
        // for 150 ms, finishing at 250 ms. Every other segment, deselection included, runs for 100
        // ms with no delay.
        return if (with(segment) { false isTransitioningTo true }) {
            tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
        } else {
            tween(durationMillis = 100, easing = LinearEasing)
        }
    }
}

/**
 * The colour of a selector item: selectedColor while selected, baseColor otherwise, tinted with
 * [ItemTintAnimationSpec].
 */
@Composable
internal fun Transition<Boolean>.animateSelectionColor(selectedColor: Color, baseColor: Color): Color {
    val color by animateColor(
        transitionSpec = { ItemTintAnimationSpec(this) },
        label = "selection color"
    ) { selected ->
        if (selected) selectedColor else baseColor
    }
    return color
}
