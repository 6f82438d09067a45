package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the screen selected from the flow steps into a navigation action, the same way the
 * navigation manager resolves a next screen. onSelected receives the screen that is shown.
 */
internal class ResolveSelectedScreen(
    private val navigationManager: PickingFlowNavigationManagerImpl,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType,
    private val onSelected: (PickingFlowScreen) -> Unit,
) : Function<PickingFlowScreen, Single<PickingFlowNavigationAction>> {
    override fun apply(screen: PickingFlowScreen): Single<PickingFlowNavigationAction> =
        navigationManager.navigationResultForScreen(screen, itemIdentifier, flowType, onSelected)
}
