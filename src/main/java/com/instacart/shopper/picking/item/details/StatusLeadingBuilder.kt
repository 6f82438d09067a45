/*
 * Caller-configured version of the status row's leading slot: a rich label built from the given
 * text and colour, plus the given icon tinted with that colour. A null icon leaves the option slot
 * null, so only the label is shown.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.ids.compose.icon.customize

internal class StatusLeadingBuilder(
    private val icon: IconSlot?,
    private val textSpec: TextSpec,
    private val colorSpec: ColorSpec
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.label = builder.richLabel(StatusRichLabelBuilder(textSpec, colorSpec))
        builder.option = icon?.let {
            builder.icon(it.customize(colorSpec)) { }
        }
    }
}
