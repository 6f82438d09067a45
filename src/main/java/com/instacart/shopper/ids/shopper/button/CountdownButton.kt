/*
 * Draws a pill-shaped button whose fill drains or grows over a set duration, then reports
 * completion. The stateful overload owns an Animatable, animates it in a LaunchedEffect and feeds
 * each frame's value to the stateless overload. The stateless overload only draws: a progress bar
 * or a flat loading fill, under loading dots and a one-line label, with isLoading choosing which
 * of those two shows.
 */
package com.instacart.shopper.ids.shopper.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.molecules.buttons.ButtonSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CircleShape is a fully rounded RoundedCornerShape, which gives the button pill-shaped ends.
 */
val ButtonShape: RoundedCornerShape = CircleShape

@Composable
fun CountdownButton(
    spec: CountdownButtonSpec,
    modifier: Modifier = Modifier
) {
    // The value is remembered once: START_TO_END starts empty at 0f, while END_TO_START and NONE
    // start full at 1f, and a later direction change animates from the current value.
    val progress = remember { Animatable(if (spec.direction == Direction.START_TO_END) 0f else 1f) }
    // Lets the running effect call the newest callback without restarting the countdown.
    val currentOnCountdownComplete = rememberUpdatedState(spec.onCountdownComplete)

    CountdownButton(
        progress = progress.value,
        spec = spec,
        modifier = modifier
    )

    // Runs the progress animation and waits for the full duration before reporting completion.
    LaunchedEffect(key1 = spec.direction) {
        // Returns only after both the animation and the delay finish; leaving composition or
        // changing direction cancels it before the callback runs.
        coroutineScope {
            launch {
                // Linear easing ties progress to elapsed time: END_TO_START over 2 minutes goes
                // from 1f to 0f in 120000 ms and reaches 0.5f at 60 s, while NONE uses 0 ms toward
                // 1f, so the bar stays full.
                progress.animateTo(
                    targetValue = if (spec.direction == Direction.END_TO_START) 0f else 1f,
                    animationSpec = tween(
                        durationMillis = if (spec.direction == Direction.NONE) 0 else spec.duration.inWholeMilliseconds.toInt(),
                        easing = LinearEasing
                    )
                )
            }
            if (spec.direction != Direction.NONE) {
                delay(spec.duration)
            }

        }
        // NONE never reports completion.
        if (spec.direction != Direction.NONE) {
            currentOnCountdownComplete.value?.invoke()
        }
    }

}

/**
 * Holds no animation state, so callers such as the previews can pin progress at a fixed value.
 */
@Composable
fun CountdownButton(
    progress: Float,
    spec: CountdownButtonSpec,
    modifier: Modifier = Modifier
) {
    // Clip comes before clickable so that the ripple and the fill are both cut to the pill shape.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(ButtonShape)
            .clickable(enabled = spec.isClickEnabled, onClick = spec.onClick)
            .sizeIn(minHeight = when (spec.buttonSize) {
                ButtonSize.Regular -> 56.dp
                ButtonSize.Small -> 40.dp
                ButtonSize.Compact -> 32.dp
            })
    ) {
        val buttonColors = spec.buttonColors
        val isLoading = spec.isLoading
        if (isLoading) {
            // fills the button with the loading background
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(buttonColors.loadingBackground.value(), shape = RectangleShape)
            )
        } else {
            // shows the progress bar with the regular and loading background.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.matchParentSize(),
                color = buttonColors.background.value(),
                backgroundColor = buttonColors.loadingBackground.value()
            )
        }

        // Dots and label are both always composed, with one made invisible by alpha 0 and hidden
        // from accessibility, so the Box keeps the same size when isLoading flips.
        val color = ColorSpec.SystemGrayscale00
        LoadingDots(
            spec = LoadingDotsSpec(color, LoadingDotsSpec.Size.Regular),
            modifier = if (!isLoading) Modifier
                .alpha(0f)
                .semantics { hideFromAccessibility() } else Modifier
        )

        Text(
            text = spec.text,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .then(if (isLoading) {
                    Modifier
                        .alpha(0f)
                        .semantics { hideFromAccessibility() }
                } else {
                    Modifier
                }),
            style = when (spec.buttonSize) {
                ButtonSize.Regular -> TextStyleSpec.Title
                ButtonSize.Small -> TextStyleSpec.Subtitle
                ButtonSize.Compact -> TextStyleSpec.BodyEmphasized
            },
            color = color.value(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
