/*
 * One-shot signals from the view model; Finish makes the activity close.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.mvi.MviEffect

sealed class DeliveryOrientationEffect : MviEffect() {
  data object Finish: DeliveryOrientationEffect()
}
