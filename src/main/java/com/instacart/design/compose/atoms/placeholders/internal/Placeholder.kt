/*
 * Fades a placeholder shape in over a composable's content while fading the content out, with an
 * optional shimmer band sweeping across the shape. Shimmer only computes the band's gradient for a
 * given progress. Modifier.placeholder drives one transition on visible that animates two alphas,
 * plus an infinite transition for the shimmer progress, and its draw block reads all three.
 */
package com.instacart.design.compose.atoms.placeholders.internal

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

/**
 * A band of [color] that sweeps across the placeholder, timed by [animationSpec] (progress 0 to 1).
 */
internal class Shimmer(
    val color: Color,
    val animationSpec: InfiniteRepeatableSpec<Float>,
) : PlaceholderHighlight {

    /**
     * The band is as wide as the placeholder and travels from fully left of it to fully right.
     */
    fun brush(progress: Float, size: Size): Brush {
        // For width 100 at progress 0.25, start is -50 and end is 50, so the opaque middle of the
        // band sits at x=0; progress 0 gives -100..0 and progress 1 gives 100..200.
        val start = -size.width + progress * size.width * 2f
        return Brush.linearGradient(
            colors = listOf(color.copy(alpha = 0f), color, color.copy(alpha = 0f)),
            start = Offset(start, 0f),
            end = Offset(start + size.width, 0f),
        )
    }
}

/**
 * Draws a [shape] of [color] over the content while [visible], hiding the content, and fades
 * between the two with the given transition specs. A non-null [shimmer] animates over the shape.
 */
internal fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    shimmer: Shimmer? = null,
    placeholderFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
    contentFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
): Modifier = composed {
    // Both alphas below hang off this single transition, so their fades start together whenever
    // visible flips.
    val transition = updateTransition(visible, label = "placeholder")
    val placeholderAlpha by transition.animateFloat(
        transitionSpec = placeholderFadeTransitionSpec,
        label = "placeholder alpha"
    ) { shown -> if (shown) 1f else 0f }
    // Mirrors the placeholder alpha, so hiding the placeholder reveals the content; each alpha
    // takes its own spec, so the two fades can run on different timings.
    val contentAlpha by transition.animateFloat(
        transitionSpec = contentFadeTransitionSpec,
        label = "content alpha"
    ) { shown -> if (shown) 0f else 1f }
    // Without a shimmer no infinite transition is created, and progress stays 0, which the draw
    // block then never reads.
    val progress = if (shimmer != null) {
        val shimmerProgress by rememberInfiniteTransition(label = "shimmer").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = shimmer.animationSpec,
            label = "shimmer progress"
        )
        shimmerProgress
    } else {
        0f
    }

    drawWithContent {
        // Full alpha draws the content directly and zero alpha skips it; only values in between
        // pay for an offscreen layer.
        if (contentAlpha >= 1f) {
            drawContent()
        } else if (contentAlpha > 0f) {
            // The layer's paint alpha fades the content as one group, and restore composites that
            // layer back at that alpha.
            drawIntoCanvas { canvas ->
                canvas.saveLayer(size.toRect(), Paint().apply { alpha = contentAlpha })
                drawContent()
                canvas.restore()
            }
        }
        // The shimmer goes over the base fill in the same outline and at the same alpha, so the
        // two fade together.
        if (placeholderAlpha > 0f) {
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, color, alpha = placeholderAlpha)
            if (shimmer != null) {
                drawOutline(outline, shimmer.brush(progress, size), alpha = placeholderAlpha)
            }
        }
    }
}
