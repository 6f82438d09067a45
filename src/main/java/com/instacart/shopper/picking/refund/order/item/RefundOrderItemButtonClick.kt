/*
 * Maps one tap on a footer button to a RefundOrderItemEvent and sends it through the transformer's
 * events callback. The button's optional action chooses the event. The identifier, flow, source
 * and type fill in the navigation target, and the button's analytics event name is passed along
 * with it. If the button has no action, or its action maps to no event, nothing is sent.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ButtonAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

internal class RefundOrderItemButtonClick(
    private val button: Button,
    private val impl: RefundOrderItemTransformerImpl,
    private val identifier: ItemIdentifier,
    private val flow: RefundFlow,
    private val source: FlowSource,
    private val type: FlowType
) : () -> Unit {
    override fun invoke() {
        // A null buttonAction makes event null, so the tap is dropped without any event or log.
        val event = button.buttonAction?.let { buttonAction ->
            val analyticEvent = button.analyticsEventName
            when (buttonAction) {
                // REFUND always uses the customer-requested reason string, whatever flow or source
                // this click carries.
                ButtonAction.REFUND -> RefundOrderItemEvent.NavigateButtonClick(
                    navigationEvent = NavigationEvent.RefundItem(
                        itemIdentifier = identifier,
                        reason = RefundReason.CustomerRequestedRefund.reasonString,
                        flowType = type
                    ),
                    buttonEventName = analyticEvent
                )
                ButtonAction.BACK -> RefundOrderItemEvent.ButtonClickBack(analyticEvent)
                // Logs the item, batch and delivery ids through the transformer's error logger,
                // then yields null so no event follows.
                ButtonAction.FORCE_MARK_FLOW -> {
                    // not supported
                    impl.errorLogger.log(
                        6,
                        identifier.orderItemId,
                        identifier.batchId,
                        identifier.deliveryId,
                        "ButtonAction $buttonAction is not supported in RefundOrderItem",
                    )
                    null
                }
                // Rebuilds the refund route screen from this click's flow, source and type, then
                // wraps it in ContinueFlow for the same item and type.
                ButtonAction.CONTINUE_UNFOUND_FLOW -> {
                    val continueUnfound = PickingFlowScreen.RouteScreen.Refund(
                        itemIdentifier = identifier,
                        flow = flow,
                        flowSource = source,
                        flowType = type
                    )
                    val continueFlow = NavigationEvent.ContinueFlow(identifier, type, continueUnfound)
                    RefundOrderItemEvent.NavigateButtonClick(
                        navigationEvent = continueFlow,
                        buttonEventName = analyticEvent
                    )
                }
            }
        }
        // Only a non-null event reaches the callback. The when is used as a value, so it must
        // cover every ButtonAction.
        event?.let {
            impl.events(event)
        }
    }
}
