package com.instacart.shopper.picking.flows.navigation.core

/**
 * Implementers expose an inner screen, itself a PickingFlowScreen, via getNestedFlow, or null when there is none.
 */
interface HasNestedFlows {
    fun getNestedFlow(): PickingFlowScreen?
}
