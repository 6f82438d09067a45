/*
 * Holds the two event callbacks, an ids transformer and an error logger, and builds the click
 * handlers used by the refund-item screen. A footer tap goes straight through a new
 * RefundOrderItemButtonClick, which reads events and errorLogger back from this instance. The
 * learn-more link gets a function that emits its event only when it is called.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent

class RefundOrderItemTransformerImpl(
    val events: (RefundOrderItemEvent) -> Unit,
    val pickToLightEvents: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
    val errorLogger: PickingFlowErrorLoggerImpl
) : RefundOrderItemTransformer {

    /**
     * Handles one tap on a footer button: sends the event its action maps to.
     */
    fun toButtonSpecCallback(
        button: Button,
        identifier: ItemIdentifier,
        item: RefundFlow,
        flowSource: FlowSource,
        flowType: FlowType,
    ) {
        // Runs the handler at once instead of returning it, so each call sends at most one event.
        RefundOrderItemButtonClick(button, this, identifier, item, flowSource, flowType).invoke()
    }

    /**
     * The click on the rating protection learn-more link.
     */
    fun transformCallback(): () -> Unit = RatingProtectionLearnMoreClickHandler(this)
}
