/*
 * Builds the leading slot of the total row: the formatted total, its caption as the second line,
 * and an error line only when the general error carries a message.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.quantify.hasMessage
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal class TotalLeading(
    private val state: ItemAddViewState,
    private val transformer: ItemAddTransformerImpl,
    private val currencyCode: String?
    ) : ((ContentRowLeadingBuilder) -> Unit) {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        with(builder) {
            label = richLabel(TotalValueLabel(transformer, state, currencyCode))
            label2 = richLabel(TotalCaptionLabel)
            // With no message, label3 is set to null, so the row shows no third line.
            label3 = if (state.generalError.hasMessage()) {
                richLabel(TotalErrorLabel(state))
            } else null
        }
    }
}
