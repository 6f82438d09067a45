/*
 * Refund-section callback that reports a pick-to-light click for the stored product id to the
 * pick-to-light consumer.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent

internal class RefundPickToLightClickAction(
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
    private val itemProductId: Long,
) : Function0<Unit> {
    override fun invoke() {
        // The flow type sent here is always REPLACEMENT, and each call builds a new event.
        pickToLightEventConsumer(
            PickToLightEvent.PickToLightClick(
                productId = itemProductId, itemFlowType = ItemFlowType.REPLACEMENT
            )
        )
    }
}
