package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * Missing style or color falls back to BodyEmphasized and Default; the last Label argument is
 * always null.
 */
internal fun AttributedText.toLabel(): DsRowSpec.Label =
    DsRowSpec.Label(
        text = text,
        style = style ?: TextStyleSpec.BodyEmphasized,
        color = color ?: ColorSpec.Default,
        null
    )
