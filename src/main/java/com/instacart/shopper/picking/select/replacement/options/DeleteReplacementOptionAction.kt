/*
 * Wraps a selected replacement option in a callable that reports the option's removal through the
 * transformer's events callback.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.dao.picking.SelectedReplacementOption

internal class DeleteReplacementOptionAction(
    private val transformer: SelectReplacementOptionsTransformerImpl,
    private val option: SelectedReplacementOption
) : () -> Unit {
    override fun invoke() {
        // The event names the option by its original order item id together with its product id.
        transformer.events(
            SelectReplacementOptionsEvent.DeleteReplacementOption(
                originalOrderItemId = option.originalOrderItemId,
                productId = option.productId
            )
        )
    }
}
