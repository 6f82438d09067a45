/*
 * User and lifecycle inputs for the view model; the activity sends ScreenLoad once it is created.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.mvi.MviEvent

sealed class DeliveryOrientationEvent : MviEvent() {
  data object ScreenLoad: DeliveryOrientationEvent()

  data object PrimaryButtonClicked : DeliveryOrientationEvent()

  data object DismissError : DeliveryOrientationEvent()
}
