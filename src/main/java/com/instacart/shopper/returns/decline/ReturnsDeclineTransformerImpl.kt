package com.instacart.shopper.returns.decline

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * Builds the decline screen's message row: the given text as the row's only label.
 */
class ReturnsDeclineTransformerImpl {

    fun messageRow(resourceText: ResourceText): DsRowSpec = DsRowSpec(
        id = "returns_decline_message",
        leading = DsRowSpec.Leading(
            label = DsRowSpec.Label(resourceText, TextStyleSpec.BodyRegular, ColorSpec.SystemGrayscale80)
        )
    )
}
