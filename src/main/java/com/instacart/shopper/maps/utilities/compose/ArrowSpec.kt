/*
 * Arrow width, height and edge for the bubble shape; sizes default to the coachmark constants.
 */
package com.instacart.shopper.maps.utilities.compose

import androidx.compose.ui.unit.Dp

internal data class ArrowSpec(
  val width: Dp = CoachmarkArrowWidth,
  val height: Dp = CoachmarkArrowHeight,
  val position: ArrowPosition
)
