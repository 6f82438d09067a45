/*
 * Holds what one map marker needs: icon, optional image URL, tint and background colors, location,
 * optional anchor and tooltips, and whether a tooltip opens at launch.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource
import com.instacart.shopper.maps.utilities.models.MarkerAnchor

data class MapMarker(
    val imageUrl: String?,
    val icon: IconResource,
    val tint: Color,
    val tooltip: Tooltip?,
    val location: MarkerLocation,
    val backgroundColor: Color,
    val anchor: MarkerAnchor?,
    val showTooltipOnLaunch: Boolean,
    val initialTooltip: InitialTooltip?,
)
