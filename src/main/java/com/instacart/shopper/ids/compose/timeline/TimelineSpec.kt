package com.instacart.shopper.ids.compose.timeline

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * The steps of a timeline, top to bottom.
 */
data class TimelineSpec(
    val steps: List<Step>,
) {
    /**
     * One step: the node drawn on the track, the content beside it, and the colour of its node and
     * lines.
     */
    data class Step(
        val timelineTrackNodeContent: ContentSlot,
        val trailingContent: ContentSlot,
        val timelineTrackColor: ColorSpec = ColorSpec.SystemGrayscale30,
    )
}
