/*
 * Configures the trailing side of the replacement-options row as a text link and sets the row's
 * layout policy to FavorTrailing.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.rows.LayoutPolicy
import com.instacart.design.compose.molecules.rows.specs.ActionRowTrailingBuilder
import com.instacart.design.compose.molecules.rows.specs.builders.options.ActionRowTrailingLinkBuilder
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow

internal class ReplacementOptionsTrailing(
    private val refundWithOptionsFlow: RefundWithOptionsFlow
) : (ActionRowTrailingBuilder) -> Unit {
    override operator fun invoke(trailing: ActionRowTrailingBuilder) {
        with(trailing) {
            layoutPolicy = LayoutPolicy.FavorTrailing
            // The link builder is created and filled with its text here, so option receives a link
            // that is already configured.
            val link = ActionRowTrailingLinkBuilder()
            ReplacementOptionsChangeLink(refundWithOptionsFlow).invoke(link)
            option = link
        }
    }
}
