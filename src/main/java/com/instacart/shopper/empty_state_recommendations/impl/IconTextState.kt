/*
 * Pairs styled Compose text with an icon that may be null, so an instance can carry text alone.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import com.instacart.shopper.ids.shopper.icon.IconResourceToIconSlot
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

data class IconTextState(
    val icon: IconResourceToIconSlot?,
    val text: StyledText.ComposeStyledText,
)
