package com.instacart.shopper.picking.flows.navigation.core

/**
 * Implementers expose an inner screen, itself a PickingFlowScreen, via nestedFlow.
 */
interface HasNestedFlows {
    val nestedFlow: PickingFlowScreen
}
