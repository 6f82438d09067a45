/*
 * Declares the contract for building the recommended-replacements screen. transform maps a
 * recommendations flow and the pick-to-light state into UI content, and confirmationSheet builds
 * the sheet that can appear before the flow continues. The Factory binds each transformer to one
 * item identifier and to the callbacks that receive screen events and pick-to-light events.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.data.orderitem.ConfirmationSheet
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ReplacementRecommendationsFlow
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

interface RecommendedReplacementsTransformer {
    /**
     * Builds the screen content from the recommendations flow and the pick-to-light state.
     */
    fun transform(
        flow: ReplacementRecommendationsFlow,
        flowSource: FlowSource,
        flowType: FlowType,
        pickToLightViewState: PickToLightViewState,
    ): RecommendedReplacementsUiContent

    /**
     * The sheet that confirms the footer's choice before the flow continues.
     */
    fun confirmationSheet(
        screenState: PickingFlowScreen.RouteScreen.RecommendedReplacements,
        confirmationSheet: ConfirmationSheet,
        buttonAnalyticsEventName: String?,
    ): SheetDelegate

    /**
     * create returns the concrete implementation type, so callers can reach its public identifier
     * and callbacks; the action classes read these.
     */
    interface Factory {
        fun create(
            itemIdentifier: ItemIdentifier,
            events: (RecommendedReplacementsEvent) -> Unit,
            pickToLightEventsConsumer: (PickToLightEvent) -> Unit
        ): RecommendedReplacementsTransformerImpl
    }
}
