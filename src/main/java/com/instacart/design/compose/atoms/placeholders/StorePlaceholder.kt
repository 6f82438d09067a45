/*
 * Draws a store placeholder icon inside a circle that can have a fill and an outline. The spec
 * overload reads its colors and passes them to the color overload. That overload adds the
 * background and border only for specified colors, then draws the drawable tinted in a Box.
 */
package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec

/**
 * Width of the circular border, drawn only when strokeColor is specified.
 */
private val StrokeWidth = 1.dp

@Composable
fun StorePlaceholder(
    spec: StorePlaceholderSpec,
    modifier: Modifier
) {
    // Background and stroke go through valueOrUnspecified(), and the other overload compares each
    // result to Color.Unspecified to decide whether to draw it.
    StorePlaceholder(
        modifier = modifier,
        tint = spec.tint.value(),
        backgroundColor = spec.backgroundColor.valueOrUnspecified(),
        strokeColor = spec.strokeColor.valueOrUnspecified(),
    )
}

/**
 * Background is chained before border, so the stroke draws on top of the fill.
 */
@Composable
fun StorePlaceholder(
    modifier: Modifier,
    tint: Color,
    backgroundColor: Color,
    strokeColor: Color,
) {
    // Background and stroke are only drawn when their colors are specified
    val placeholderModifier = modifier
        .then(if (backgroundColor != Color.Unspecified) Modifier.background(backgroundColor, CircleShape) else Modifier)
        .then(if (strokeColor != Color.Unspecified) Modifier.border(StrokeWidth, strokeColor, CircleShape) else Modifier)

    Box(
        modifier = placeholderModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize takes the Box's size without changing it, so the caller's modifier sets
        // the size. Fit keeps the drawable's aspect ratio. SrcIn keeps only the drawable's alpha
        // and paints it in tint.
        Image(
            painter = painterResource(R.drawable.cp_placeholder_store),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
        )
    }
}
