/*
 * Describes a bubble arrow's size, its horizontal offset and the edge it sits on; the size
 * defaults to the coachmark arrow constants.
 */
package com.instacart.design.compose.utils.shape

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.molecules.CoachmarkArrowHeight
import com.instacart.design.compose.molecules.CoachmarkArrowWidth

data class ArrowSpec(
    val width: Dp = CoachmarkArrowWidth,
    val height: Dp = CoachmarkArrowHeight,
    val offsetX: Dp,
    val position: ArrowPosition
) {

}
