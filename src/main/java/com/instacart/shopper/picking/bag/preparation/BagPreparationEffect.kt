package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BagPreparationEffect : MviEffect() {
    data class NavigateAndFinish(val route: Route) : BagPreparationEffect()
    /**
     * Only LegacyMoveForward can be carried here; no other event type fits this delayed effect.
     */
    data class DelayedEvent(val event: BagPreparationEvent.LegacyMoveForward) : BagPreparationEffect()
    data class Finish(val resultCode: Int) : BagPreparationEffect()
    data class BackendDrivenBackNavigation(val route: Route, val transition: Direction) : BagPreparationEffect()
}
