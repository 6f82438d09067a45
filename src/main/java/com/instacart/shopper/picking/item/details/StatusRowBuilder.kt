/*
 * Status row builder for callers that supply their own icon, text and colour. It forwards all
 * three to StatusLeadingBuilder, where a null icon gives a row with a label only.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class StatusRowBuilder(
    private val icon: IconSlot?,
    private val textSpec: TextSpec,
    private val colorSpec: ColorSpec,
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(StatusLeadingBuilder(icon, textSpec, colorSpec))
    }
}
