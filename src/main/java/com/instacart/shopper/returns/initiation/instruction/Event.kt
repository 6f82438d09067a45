/*
 * Inputs to the instruction screen: the first load, dismissing an error, and a request to go to
 * the item list.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.returns.initiation.ReturnsInitiationItemListRoute

sealed class Event : MviEvent() {
    data object ScreenLoad : Event()

    data object DismissError : Event()

    data class Navigate(val route: ReturnsInitiationItemListRoute) : Event()
}
