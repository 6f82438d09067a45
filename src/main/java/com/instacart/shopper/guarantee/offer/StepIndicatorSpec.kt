/*
 * Groups the drawing settings for a step's timeline indicator; top circle padding defaults to
 * RowVerticalPadding, while every other field must be passed.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor

data class StepIndicatorSpec(
    val state: TimelineState,
    val topCirclePadding: Dp = RowVerticalPadding,
    val circleColor: DesignColor,
    val circleRadius: Dp,
    val lineWidth: Dp,
    val lineColor: ColorSpec
)
