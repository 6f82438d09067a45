/*
 * Describes one map marker with a required icon, tint and location, plus an optional image, tap
 * tooltip and initial tooltip.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.icon.IconResource
import com.instacart.shopper.location.Location

data class MarkerData(
    val imageUrl: String? = null,
    val icon: IconResource,
    val tint: Color,
    val tooltip: TooltipData? = null,
    val location: Location,
    val backgroundColor: Color = SemanticColor.SYSTEM_GRAYSCALE_00,
    val initialTooltip: InitialTooltipData? = null
) {
    data class TooltipData(
        val title: String,
        val description: String? = null,
        val textColor: Color?,
        val backgroundColor: Color? = null
    )

    /**
     * Unlike TooltipData, no field has a default here, so callers must pass both colours even when
     * they are null.
     */
    data class InitialTooltipData(
        val text: String,
        val textColor: Color?,
        val backgroundColor: Color?
    )
}
