/*
 * Sets a trailing link's text to the flow's changeReplacementOptionsButtonTitle;
 * ReplacementOptionsTrailing creates the link builder and runs this on it.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.rows.specs.builders.options.ActionRowTrailingLinkBuilder
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow

internal class ReplacementOptionsChangeLink(
    private val refundWithOptionsFlow: RefundWithOptionsFlow
) : (ActionRowTrailingLinkBuilder) -> Unit {
    override fun invoke(link: ActionRowTrailingLinkBuilder) {
        with(link) {
            text = refundWithOptionsFlow.changeReplacementOptionsButtonTitle
        }
    }
}
