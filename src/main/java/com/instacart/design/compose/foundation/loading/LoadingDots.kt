/*
 * Draws a loading indicator of three dots whose colors pulse one after another. The spec-based
 * overload resolves the theme color and the size config, sizes a box around the dots, and centers
 * the color-based overload inside it. That overload starts three looping color animations through
 * loadingColor, staggered by 200 ms, then paints one circle per animated color on a Canvas that
 * carries a localized loading description for accessibility.
 */
package com.instacart.design.compose.foundation.loading

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.instacart.design.compose.LocalSizesConfig
import com.instacart.design.compose.foundation.R
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.foundation.theme.Compact
import com.instacart.design.compose.foundation.theme.LoadingDotsConfig
import com.instacart.design.compose.foundation.theme.Regular
import com.instacart.design.compose.foundation.theme.Small

@Composable
fun LoadingDots(
    spec: LoadingDotsSpec,
    modifier: Modifier = Modifier
) {
    val contentColor = spec.contentColor.value()
    // Both overloads map the spec size to the same entry of LocalSizesConfig, so the box and the
    // drawn dots use matching radius and spacing.
    val sizeConfig: LoadingDotsConfig.Size = when (spec.size) {
        LoadingDotsSpec.Size.Compact -> LocalSizesConfig.current.loading.Compact
        LoadingDotsSpec.Size.Small -> LocalSizesConfig.current.loading.Small
        LoadingDotsSpec.Size.Regular -> LocalSizesConfig.current.loading.Regular
    }
    val diameter = sizeConfig.circleRadius * 2f
    // For example, a radius of 4dp and a spacing of 12dp give a box 12*3 + 8 = 44dp wide and 8dp
    // high.
    Box(
        modifier = modifier.size(
            width = sizeConfig.circleSpacing * 3 + diameter,
            height = diameter
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner Canvas gets no size of its own here, only the centering alignment, so its
        // center sits at the box center and the dots are drawn around that point.
        LoadingDots(
            contentColor,
            modifier = Modifier.align(Alignment.Center),
            size = spec.size
        )
    }
}

@Composable
fun LoadingDots(
    color: Color,
    modifier: Modifier = Modifier,
    size: LoadingDotsSpec.Size,
) {
    val sizeConfig: LoadingDotsConfig.Size = when (size) {
        LoadingDotsSpec.Size.Compact -> LocalSizesConfig.current.loading.Compact
        LoadingDotsSpec.Size.Small -> LocalSizesConfig.current.loading.Small
        LoadingDotsSpec.Size.Regular -> LocalSizesConfig.current.loading.Regular
    }
    // Dots rest at this half-alpha version of the color and brighten to the full color at the peak
    // of their pulse.
    val alphaColor = color.copy(alpha = 0.5f)
    val color1 = loadingColor(
        start = 0,
        fullColor = color,
        alphaColor = alphaColor
    )
    val color2 = loadingColor(
        start = 200,
        fullColor = color,
        alphaColor = alphaColor
    )
    val color3 = loadingColor(
        start = 400,
        fullColor = color,
        alphaColor = alphaColor
    )
    // The string is read during composition, because the semantics block cannot call composable
    // functions.
    val loadingDescription = stringResource(id = R.string.cp_loading)
    Canvas(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                contentDescription = loadingDescription
            },
    ) {
        val circleRadius = sizeConfig.circleRadius.toPx()
        val circleSpacing = sizeConfig.circleSpacing.toPx()
        // Dots are drawn at the center minus spacing, at the center, and at the center plus
        // spacing. With a center x of 50px and a spacing of 12px, they land at x = 38, 50 and 62.
        val center = this.size.center
        drawCircle(
            center = center - Offset(circleSpacing, 0f),
            brush = SolidColor(color1),
            radius = circleRadius
        )
        drawCircle(
            center = center,
            brush = SolidColor(color2),
            radius = circleRadius
        )
        drawCircle(
            center = center + Offset(circleSpacing, 0f),
            color = color3,
            radius = circleRadius
        )
    }
}

/**
 * Each call creates its own infinite transition, so the three calls above stay independent and
 * must run in the same order on every recomposition.
 */
@Composable
fun loadingColor(
    start: Int,
    fullColor: Color,
    alphaColor: Color,
): Color {
    val infiniteTransition = rememberInfiniteTransition(label = "loading dot color")
    val colorToVector = remember { Color.VectorConverter(alphaColor.colorSpace) }
    // The start and target values are both the faded color, so only the keyframes change the
    // color.
    val value = infiniteTransition.animateValue(
        alphaColor,
        alphaColor,
        colorToVector,
        infiniteRepeatable(
            // Each dot pulses from faded to full color and back, offset by its start time
            keyframes {
                // Within each 1000 ms loop, a dot rises for 200 ms, falls for 200 ms, and then
                // stays faded. With starts of 0, 200 and 400 ms, the dots peak at 200, 400 and 600
                // ms.
                durationMillis = 1000
                alphaColor at start with LinearEasing
                fullColor at start + 200 with LinearEasing
                alphaColor at start + 400 with LinearEasing
            }
        ),
        label = "loading dot color"
    ).value
    return value
}
