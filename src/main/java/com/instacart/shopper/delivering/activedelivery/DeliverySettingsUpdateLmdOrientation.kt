/*
 * Function object that returns a copy of the client settings with
 * hasSeenLmdDeliveryLevelOrientation set to the held flag, which defaults to true.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

data class DeliverySettingsUpdateLmdOrientation(
  val hasSeenLmdDeliveryLevelOrientation: Boolean = true
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
  override fun invoke(settings: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
    return settings.copy(hasSeenLmdDeliveryLevelOrientation = hasSeenLmdDeliveryLevelOrientation)
  }
}
