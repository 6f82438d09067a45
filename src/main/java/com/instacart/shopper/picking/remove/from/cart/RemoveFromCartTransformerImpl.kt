/*
 * Turns a RemoveItemFromCartFlow and the pick-to-light state into RemoveFromCartUiContent for the
 * remove-from-cart screen. Title, description, item row and footer are converted only when the
 * flow provides them, so any missing part leaves its field null. Pick-to-light taps on the item
 * row go to pickToLightEvents. A footer button click goes to events. Nothing is sent while the
 * content is being built.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RemoveItemFromCartFlow
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.utils.toButtonSpec

class RemoveFromCartTransformerImpl(
    private val events: (RemoveFromCartEvent) -> Unit,
    private val pickToLightEvents: (PickToLightEvent) -> Unit,
    private val idsTransformer: IdsTransformerImpl,
) : RemoveFromCartTransformer {

    /**
     * The when below has no else branch, so it compiles only while its two cases cover FlowAction;
     * adding an action means adding a branch.
     */
    override fun transform(
        identifier: ItemIdentifier,
        source: FlowSource,
        type: FlowType,
        action: FlowAction,
        flow: RemoveItemFromCartFlow,
        state: PickToLightViewState
    ) = RemoveFromCartUiContent(
        title = flow.title?.toTextSpec(),
        description = flow.description?.toTextSpec(),
        itemSpec = flow.itemRow?.toCompactItemSpec(
            transformer = idsTransformer,
            iconState = state,
            eventListener = pickToLightEvents,
            onAddItemClick = null
        ),
        footerButton = flow.footer?.let { footer ->
            // The analytics event name is captured when the button spec is built
            val buttonEventName = footer.analyticsEventName
            // The click lambda captures this call's identifier, source, type, action and flow, so
            // each click reports the values from the transform that built it.
            footer.toButtonSpec(isEnabled = true, onClick = {
                val event: RemoveFromCartEvent = when (action) {
                    FlowAction.REFUND_ITEM -> RemoveFromCartEvent.RefundItemButtonClick(
                        itemIdentifier = identifier,
                        buttonEventName = buttonEventName
                    )
                    FlowAction.CONTINUE_FLOW -> {
                        // This rebuilds the current screen from the same flow, with action fixed
                        // to CONTINUE_FLOW, and passes it as fromScreen of the navigation event.
                        val routeScreen = PickingFlowScreen.RouteScreen.RemoveFromCartScreen(
                            itemIdentifier = identifier,
                            flow = flow,
                            flowSource = source,
                            action = FlowAction.CONTINUE_FLOW,
                            flowType = type
                        )
                        RemoveFromCartEvent.NavigateButtonClick(
                            navigationEvent = NavigationEvent.ContinueFlow(
                                itemIdentifier = identifier,
                                flowType = type,
                                fromScreen = routeScreen
                            ),
                            buttonEventName = buttonEventName
                        )
                    }
                }
                events.invoke(event)
            })
        }
    )
}
