/*
 * Turns a tap on a partial-replacement introduction button into a screen event. invoke reads the
 * button's action and maps it to a back event, a navigation event or nothing. Any event it
 * produces goes to the transformer's events callback. A missing or unsupported action is logged as
 * an error through the transformer's error logger and produces no event.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import android.util.Log
import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ButtonAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

/**
 * Captures everything one button needs so it can be passed as a plain click callback; each invoke
 * re-reads button.buttonAction and emits at most one event.
 */
internal class PartialReplacementButtonSpecClick(
    private val button: Button,
    private val impl: PartialReplacementIntroductionTransformerImpl,
    private val identifier: ItemIdentifier,
    private val flow: PartialReplacementIntroductionFlow,
    private val type: FlowType,
    private val source: FlowSource,
) : () -> Unit {
    override fun invoke() {
        val action = button.buttonAction

        // A button without an action cannot be mapped, so the click is logged with the item, batch
        // and delivery ids and then dropped.
        if (action == null) {
            impl.errorLogger.log(
                Log.ERROR,
                identifier.orderItemId,
                identifier.batchId,
                identifier.deliveryId,
                "Button has null buttonAction in PartialReplacementIntroduction"
            )
            return
        }

        // The when has no else branch and must cover every ButtonAction, so a new action value has
        // to be handled here; each branch yields an event or null.
        val event = when (action) {
            ButtonAction.BACK -> {
                PartialReplacementIntroductionEvent.BackClick(button.analyticsEventName)
            }
            ButtonAction.CONTINUE_UNFOUND_FLOW -> {
                // The destination is this introduction screen rebuilt from the stored flow, source
                // and type, while the continue event itself carries FlowType.PartialReplacement
                // rather than the stored type.
                val destination = PickingFlowScreen.RouteScreen.PartialReplacementIntroduction(
                    identifier,
                    flow,
                    source,
                    type
                )
                PartialReplacementIntroductionEvent.Navigate(
                    NavigationEvent.ContinueFlow(
                        identifier,
                        FlowType.PartialReplacement,
                        destination
                    ),
                    button.analyticsEventName
                )
            }
            // REFUND and FORCE_MARK_FLOW are not handled on this screen; they are logged as errors
            // and yield null, so nothing is sent to events.
            ButtonAction.REFUND,
            ButtonAction.FORCE_MARK_FLOW -> {
                impl.errorLogger.log(
                    Log.ERROR,
                    identifier.orderItemId,
                    identifier.batchId,
                    identifier.deliveryId,
                    "ButtonAction $action is not supported in PartialReplacementIntroduction"
                )
                null
            }
        }

        if (event != null) {
            impl.events(event)
        }
    }
}
