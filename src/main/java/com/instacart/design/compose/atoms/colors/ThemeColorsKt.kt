package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.instacart.design.compose.atoms.colors.internal.StaticColor

/**
 * The palette's default content color.
 */
@Composable
@ReadOnlyComposable
fun defaultColor(): Color = LocalBaseColors.current.defaultColor

@Composable
@ReadOnlyComposable
fun backgroundColor(): Color = LocalBaseColors.current.backgroundColor

@Composable
@ReadOnlyComposable
fun surfaceColor(): Color = LocalBaseColors.current.surfaceColor

/**
 * The darkest grayscale at half opacity, laid over content behind sheets and dialogs.
 */
@Composable
@ReadOnlyComposable
fun scrimColor(): Color = LocalBaseColors.current.systemGrayscale99.copy(alpha = 0.5f)

/**
 * Draws the content, then a system stroke along its top edge in the color read at draw time.
 */
fun systemStrokeDrawer(color: () -> Color): ContentDrawScope.() -> Unit = {
    drawContent()
    drawLine(color(), Offset(0f, 0f), Offset(size.width, 0f), SystemStrokeWidth.toPx())
}

/**
 * A spec that always gives [color], whatever the palette.
 */
fun ColorSpec.Companion.createStaticColor(color: Color): StaticColor = StaticColor(color)
