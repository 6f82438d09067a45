/*
 * Abstract MVI view model tying navigation events, results, view state and effects together.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.mvi.MviVM

/**
 * The initial state passes null for both NavigationViewState arguments.
 */
abstract class PickingFlowNavigationVM :
    MviVM<NavigationEvent, NavigationResult, NavigationViewState, NavigationEffect>(
        NavigationViewState(null, null)
)
