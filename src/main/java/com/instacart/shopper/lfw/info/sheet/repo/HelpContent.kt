/*
 * Parsed help content: a styled title followed by its sections, in order.
 */
package com.instacart.shopper.lfw.info.sheet.repo

import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

data class HelpContent(
    val title: StyledText.ComposeStyledText,
    val sections: ArrayList<Section>,
)
