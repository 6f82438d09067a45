/*
 * Draws a shaped, colored container with an optional border and shadow, in a clickable form and a
 * non-clickable form. Both Surface overloads convert elevation from Dp to pixels with the current
 * density and apply Modifier.surface. That function chains shadowAndBorder, background and clip in
 * that order. Each overload then lays out content in a Box that passes its minimum constraints on
 * to the child.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.click.clickable

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    color: Color = surfaceColor(),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = LocalIndication.current,
    enabled: Boolean,
    role: Role? = null,
    content: @Composable () -> Unit
) {
    // For example, 4.dp at a density of 2 gives 8f pixels, while 0.dp adds no shadow layer.
    val elevationPx = with(LocalDensity.current) { elevation.toPx() }
    Box(
        modifier = modifier
            .surface(shape, color, border, elevationPx)
            .clickable(
                source = interactionSource,
                indication = indication,
                enabled = enabled,
                role = role,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
    }
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = surfaceColor(),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    val elevationPx = with(LocalDensity.current) { elevation.toPx() }
    Box(
        modifier = modifier
            .surface(shape, color, border, elevationPx)
            .semantics { }
            .pointerInput(Unit) { },
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
    }
}

fun shadowAndBorder(
    modifier: Modifier,
    shape: Shape,
    stroke: BorderStroke?,
    elevationPx: Float
): Modifier {
    return modifier
        .then(
            if (elevationPx > 0) {
                Modifier.graphicsLayer(
                    shadowElevation = elevationPx,
                    shape = shape,
                    clip = false
                )
            } else {
                Modifier
            }
        )
        .then(
            if (stroke != null) {
                Modifier.border(stroke.width, stroke.brush, shape)
            } else {
                Modifier
            }
        )
}

fun Modifier.surface(
    shape: Shape,
    color: Color,
    stroke: BorderStroke? = null,
    elevation: Float
) = shadowAndBorder(this, shape, stroke, elevation)
    .background(color, shape)
    .clip(shape)
