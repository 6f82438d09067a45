/*
 * Closed set of MviEffect subtypes that the item force-mark screen can emit, covering navigation,
 * the confirmation sheet, going back, the not-allowed notice, rescanning and starting an unfound
 * flow.
 */
package com.instacart.shopper.picking.item.forcemark

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier

sealed class Effect : MviEffect() {
    data class Navigation(val route: Route) : Effect()
    data class ForceMarkNavigationWithResultEffect(val route: Route) : Effect()
    /**
     * These are plain classes rather than data classes or objects, so two instances compare by
     * identity and are never equal.
     */
    class ShowForceMarkConfirmationSheet : Effect()
    class Back : Effect()
    class ForceMarkNotAllowedEffect : Effect()
    class TryScanningAgain : Effect()
    data class StartUnfoundFlow(val itemIdentifier: ItemIdentifier, val flowType: FlowType.UnfoundFlow) : Effect()
}
