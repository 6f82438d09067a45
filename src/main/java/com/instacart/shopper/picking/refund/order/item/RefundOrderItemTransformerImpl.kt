package com.instacart.shopper.picking.refund.order.item

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent

/**
 * Click handlers in this package send events and log errors through this instance.
 */
class RefundOrderItemTransformerImpl(
    val events: (RefundOrderItemEvent) -> Unit,
    val pickToLightEvents: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
    val errorLogger: PickingFlowErrorLoggerImpl
) : RefundOrderItemTransformer
