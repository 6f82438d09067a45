/*
 * Defines the inputs the remove-from-cart screen sends in: screen load and close, error dismissal,
 * and two kinds of button click.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class RemoveFromCartEvent : MviEvent() {
  data object ScreenLoad: RemoveFromCartEvent()
  data object ScreenClosed: RemoveFromCartEvent()
  data object DismissError: RemoveFromCartEvent()

  /**
   * Pairs the item to refund with the clicked button's event name.
   */
  data class RefundItemButtonClick(
    val itemIdentifier: ItemIdentifier,
    val buttonEventName: String,
  ) : RemoveFromCartEvent()

  /**
   * Pairs the flow-continuing navigation event with the clicked button's event name.
   */
  data class NavigateButtonClick(
    val navigationEvent: NavigationEvent.ContinueFlow,
    val buttonEventName: String,
  ) : RemoveFromCartEvent()
}
