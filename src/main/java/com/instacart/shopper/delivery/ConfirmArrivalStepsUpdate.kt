package com.instacart.shopper.delivery

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

/**
 * Marks the arrival as confirmed in the given delivery client settings
 * and sets the given delivery confirm arrival steps
 */
internal class ConfirmArrivalStepsUpdate(
  private val newSteps: List<DeliveryInstructStep>
)
  : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {

  /**
   * Replaces earlier steps rather than appending, and marks arrival confirmed even when newSteps
   * is empty.
   */
  override fun invoke(settings: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
    return settings.copy(hasConfirmedArrival = true, instructSteps = newSteps)
  }
}
