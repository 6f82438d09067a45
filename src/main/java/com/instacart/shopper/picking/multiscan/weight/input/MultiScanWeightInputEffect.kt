/*
 * Defines the one-off effects of the weight input screen, here a case that forwards a restart-flow
 * navigation event.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class MultiScanWeightInputEffect : MviEffect() {

    data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent.RestartFlow) :
        MultiScanWeightInputEffect()
}
