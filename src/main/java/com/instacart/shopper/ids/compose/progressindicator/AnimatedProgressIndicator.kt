/*
 * Renders a ProgressIndicatorSpec like ProgressIndicator, but eases changes in progress using the
 * smooth400 animation spec. Each variant's progress is first reduced to one Float target,
 * animateFloatAsState animates toward it, and the animated value then goes to the matching
 * design-system indicator.
 */
package com.instacart.shopper.ids.compose.progressindicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.smooth400
import com.instacart.design.compose.organisms.BagScanProgressIndicator
import com.instacart.design.compose.organisms.SteppedProgressIndicator
import com.instacart.design.compose.organisms.StandardProgressIndicator

@Composable
fun AnimatedProgressIndicator(
    spec: ProgressIndicatorSpec,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = Keyline,
        vertical = 12.dp,
    ),
) {
    // Stepped progress becomes a fraction so that all three variants share one animation; for
    // example, 3 of 4 steps gives a target of 0.75.
    val progress = when (spec) {
        is ProgressIndicatorSpec.BagScan -> spec.progress
        is ProgressIndicatorSpec.Standard -> spec.progress
        is ProgressIndicatorSpec.Stepped -> spec.progress.toFloat() / spec.maxSteps
    }
    // When a recomposition brings a new target, the animation moves toward it from the value
    // currently shown.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = smooth400(),
        label = "animated-progress-indicator"
    )
    when (spec) {
        is ProgressIndicatorSpec.BagScan -> {
            BagScanProgressIndicator(
                progress = { animatedProgress },
                label = spec.label,
                color = spec.color,
                values = padding,
                modifier = modifier,
                icons = spec.icon)
        }

        is ProgressIndicatorSpec.Standard -> {
            StandardProgressIndicator(
                progress = { animatedProgress },
                spec = spec.label,
                values = padding,
                modifier = modifier
            )
        }

        is ProgressIndicatorSpec.Stepped -> {
            // The animated fraction is scaled back to whole steps and truncated, so with 4 steps a
            // value of 0.7 shows 2 filled steps until it reaches 0.75.
            SteppedProgressIndicator(
                progress = (animatedProgress * spec.maxSteps).toInt(),
                steps = spec.maxSteps,
                filledColor = spec.activeColor,
                emptyColor = spec.inactiveColor,
                values = padding,
                modifier = modifier
            )
        }
    }
}
