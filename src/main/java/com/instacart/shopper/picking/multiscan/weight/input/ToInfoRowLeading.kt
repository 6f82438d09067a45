/*
 * Fills the leading area of a content row for an info row. The title always becomes the rich
 * primary label, and the subtitle becomes the secondary label only when one is given.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

internal class ToInfoRowLeading(
    private val subtitleSpec: AttributedTextSpec?,
    private val titleSpec: AttributedTextSpec
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(contentRowLeadingBuilder: ContentRowLeadingBuilder) {
        contentRowLeadingBuilder.label = contentRowLeadingBuilder.richLabel(
            ToInfoRowTitleLabel(titleSpec)
        )
        // A null subtitle leaves label2 as the builder already had it.
        subtitleSpec?.let {
            contentRowLeadingBuilder.label2 = contentRowLeadingBuilder.richLabel(
                ToInfoRowSubtitleLabel(it)
            )
        }
    }
}
