/*
 * Draws a full-width horizontal line as a Box whose height equals the stroke width and whose
 * background is a rectangle in the given color, with no padding added around it.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Default thickness for DividerNoPadding, visible only within this module.
 */
internal val StrokeWidth = 1.dp

@Composable
internal fun DividerNoPadding(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = StrokeWidth,
    lineColor: ColorSpec = ColorSpec.SystemGrayscale20,
) = Box(
    modifier
        .fillMaxWidth()
        .height(strokeWidth)
        .background(lineColor.value(), RectangleShape)
)
