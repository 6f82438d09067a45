/*
 * Sets a string label's text to the flow's replacementOptionsSectionTitle;
 * ReplacementOptionsLeading uses this as the row's title.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow

internal class ReplacementOptionsTitleLabel(
    private val refundWithOptionsFlow: RefundWithOptionsFlow
) : (StringLabelBuilder) -> Unit {
    override operator fun invoke(label: StringLabelBuilder) {
        with(label) {
            text = refundWithOptionsFlow.replacementOptionsSectionTitle
        }
    }
}
