package com.instacart.shopper.delivery.identification

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.mvi.MviEffect

/**
 * One-off effects of the identification form.
 */
sealed class Effect : MviEffect() {
  /**
   * The form was submitted; the screen returns the identification to its caller.
   */
  data class FinishOkEffect(val deliveryIdentification: OrderDeliveryIdentification) : Effect()
}
