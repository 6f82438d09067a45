/*
 * Converts attributed text into a design-system row label, substituting BodyEmphasized for a
 * missing style and Default for a missing color.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * The out projections let one extension accept attributed text built with any subtype of its text,
 * color, style and click types.
 */
internal fun AttributedText<out RichTextSpec, out ColorSpec, out TextStyleSpec, out AttributedText.OnClick?>.toLabel(): DsRowSpec.Label =
    DsRowSpec.Label(
        text = text,
        textStyle = style ?: TextStyleSpec.BodyEmphasized,
        textColor = color ?: ColorSpec.Default,
        null
    )
