/*
 * Holds info-window settings for a marker: a flag for resetting the map position, and the
 * composable drawn for the marker. By default that composable shows the marker's title, or empty
 * text when there is none, and its snippet in a tooltip above the anchor.
 */
package com.instacart.shopper.maps.utilities.models

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.shopper.maps.utilities.compose.MarkerTooltip

class ComposeInfo(
    val shouldResetMapPosition: Boolean = false,
    val infoWindowContent: @Composable (ISMarker) -> Unit = {
        MarkerTooltip(title = ValueText(it.getTitleInfo().orEmpty()),
            relativeToAnchor = CoachmarkPosition.AboveAnchor,
            snippet = it.snippet?.toTextSpec()
        )
    }
)
