/*
 * View inputs: load the screen, move forward or backward, or select a delivery by id.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
  class ScreenLoad : Event()
  data class Move(val moveType: MoveType) : Event()
  data class DeliverySelected(val deliveryId: Long) : Event()
}
