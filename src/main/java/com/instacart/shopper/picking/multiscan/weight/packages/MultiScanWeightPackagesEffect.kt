/*
 * One-off effects of the weight packages screen. Each effect either forwards a continue-flow
 * navigation event or goes to picking for a given batch and delivery.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class MultiScanWeightPackagesEffect : MviEffect() {
    data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent.ContinueFlow) :
        MultiScanWeightPackagesEffect()

    data class GoToPicking(val batchId: Long, val deliveryId: Long) :
        MultiScanWeightPackagesEffect()
}
