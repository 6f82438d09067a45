/*
 * One-off view actions: finish the screen or show a delivery's items.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
  class Finish : Effect()
  data class ShowDeliveryItems(val deliveryId: Long) : Effect()
}
