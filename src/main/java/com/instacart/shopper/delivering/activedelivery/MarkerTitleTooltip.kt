/*
 * Renders a marker's title info as a map tooltip coachmark placed below the marker anchor.
 */
package com.instacart.shopper.delivering.activedelivery

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.shopper.maps.utilities.compose.MarkerTooltip
import com.instacart.shopper.maps.utilities.models.ISMarker

/**
 * Null marker titles become empty text through orEmpty, so the tooltip still renders below its
 * anchor.
 */
internal val markerTitleTooltip: @Composable (ISMarker) -> Unit = { marker ->
    MarkerTooltip(
        ValueText(marker.getTitleInfo().orEmpty()),
        CoachmarkPosition.BelowAnchor
    )
}
