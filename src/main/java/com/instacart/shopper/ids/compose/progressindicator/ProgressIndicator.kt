/*
 * Renders a ProgressIndicatorSpec with no animation, sending each sealed variant to its
 * design-system indicator with its progress passed through unchanged. DefaultProgressPadding gives
 * a horizontal keyline and a 12 dp vertical inset when the caller supplies no padding.
 */
package com.instacart.shopper.ids.compose.progressindicator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.organisms.BagScanProgressIndicator
import com.instacart.design.compose.organisms.StandardProgressIndicator
import com.instacart.design.compose.organisms.SteppedProgressIndicator

val DefaultProgressPadding = PaddingValues(
    horizontal = Keyline,
    vertical = 12.dp,
)

@Composable
fun ProgressIndicator(
    spec: ProgressIndicatorSpec,
    modifier: Modifier = Modifier,
    padding: PaddingValues = DefaultProgressPadding,
) {
    when (spec) {
        is ProgressIndicatorSpec.Standard -> {
            // Standard always draws in the brand primary color, because its spec carries no color
            // of its own.
            StandardProgressIndicator(
                progress = { spec.progress },
                color = ColorSpec.BrandPrimaryRegular.value(),
                spec = spec.label,
                values = padding,
                modifier = modifier
            )
        }

        is ProgressIndicatorSpec.BagScan -> {
            // BagScan passes its own color and its optional icon straight through.
            BagScanProgressIndicator(
                progress = { spec.progress },
                label = spec.label,
                color = spec.color,
                values = padding,
                modifier = modifier,
                icons = spec.icon)
        }

        is ProgressIndicatorSpec.Stepped -> {
            // Here Stepped progress stays a whole count of steps out of maxSteps, not a Float like
            // the other two variants.
            SteppedProgressIndicator(
                progress = spec.progress,
                steps = spec.maxSteps,
                filledColor = spec.activeColor,
                emptyColor = spec.inactiveColor,
                values = padding,
                modifier = modifier
            )
        }
    }
}
