/*
 * Sealed set of one-off effects for the bag preparation screen, each subclass an MviEffect. They
 * cover navigating then finishing, handing an event back, finishing with a result code, and
 * navigating back with a transition direction.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BagPreparationEffect : MviEffect() {
    data class NavigateAndFinish(val route: Route) : BagPreparationEffect()
    /**
     * An event the screen hands back to the view model.
     */
    data class DelayedEvent(val event: BagPreparationEvent) : BagPreparationEffect()
    data class Finish(val resultCode: Int) : BagPreparationEffect()
    /**
     * Unlike NavigateAndFinish, this carries a Direction alongside the route.
     */
    data class BackendDrivenBackNavigation(val route: Route, val transition: Direction) : BagPreparationEffect()
}
