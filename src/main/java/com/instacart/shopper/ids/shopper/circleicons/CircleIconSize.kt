/*
 * Derives icon padding and badge offset from circle size; the defaults give 12dp and 20.64dp.
 */
package com.instacart.shopper.ids.shopper.circleicons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CircleIconSize(
    val circleSize: Dp = 48.dp,
    val iconSize: Dp = 24.dp,
) {
    val iconPadding = (circleSize - iconSize) / 2
    val badgeOffset = circleSize / 2 - (circleSize.value * 0.07).dp
}
