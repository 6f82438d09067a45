/*
 * One-time side effect of the instruction screen, whose only case navigates to the item list
 * route.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.returns.initiation.ReturnsInitiationItemListRoute

sealed class Effect : MviEffect() {
    data class Navigate(val route: ReturnsInitiationItemListRoute) : Effect()
}
