/*
 * Defines the one-off effects of the remove-from-cart screen: continuing the picking flow with a
 * navigation event, or refunding an identified item with a reason.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class RemoveFromCartEffect : MviEffect() {
  data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent.ContinueFlow) : RemoveFromCartEffect()
  data class RefundItem(val itemIdentifier: ItemIdentifier, val reason: String) : RemoveFromCartEffect()
}
