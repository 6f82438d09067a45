/*
 * Declares the factory that builds a RefundOrderItemTransformerImpl from an item-event callback
 * and a pick-to-light event callback.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.shopper.picking.p2l.PickToLightEvent

interface RefundOrderItemTransformer {
    interface Factory {
        fun create(
            events: (RefundOrderItemEvent) -> Unit,
            pickToLightEvents: (PickToLightEvent) -> Unit
        ): RefundOrderItemTransformerImpl
    }
}
