package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Fills only the leading slot of the row; title and optional subtitle go there.
 */
internal class ToInfoRowContent(
    private val subtitleSpec: AttributedTextSpec?,
    private val titleSpec: AttributedTextSpec
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(contentRowBuilder: ContentRowSpecBuilder) {
        contentRowBuilder.leading(
            ToInfoRowLeading(subtitleSpec, titleSpec)
        )
    }
}

/**
 * The info row with this text as its title and the optional subtitle below it.
 */
internal fun AttributedTextSpec.toInfoRowSpec(subtitleSpec: AttributedTextSpec?): (ContentRowSpecBuilder) -> Unit =
    ToInfoRowContent(subtitleSpec, this)
