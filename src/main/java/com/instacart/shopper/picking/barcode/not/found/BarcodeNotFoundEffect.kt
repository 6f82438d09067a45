/*
 * Defines the one-shot effects the barcode-not-found screen emits as an MviEffect: closing,
 * refusing a force mark, or navigating.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class BarcodeNotFoundEffect : MviEffect() {
    data object ForceMarkNotAllowed : BarcodeNotFoundEffect()
    data object CloseScreen : BarcodeNotFoundEffect()
    /**
     * Holds only a route; the result handling depends on how the receiver reacts.
     */
    data class NavigateToRouteWithResult(val route: Route) : BarcodeNotFoundEffect()
    data class NavigateToRoute(val route: Route) : BarcodeNotFoundEffect()
    /**
     * Accepts only the ContinueFlow case of NavigationEvent, so no other navigation event can be
     * forwarded.
     */
    data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent.ContinueFlow) :
        BarcodeNotFoundEffect()
}
