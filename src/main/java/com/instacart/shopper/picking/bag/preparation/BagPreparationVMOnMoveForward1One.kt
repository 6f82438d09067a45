/*
 * Returns a copy of the settings with numOfBagLabels replaced by the count given at construction,
 * leaving other fields as they were.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

class BagPreparationVMOnMoveForward1One(
  private val totalLabels: Int
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
  override fun invoke(
    settings: OrderDeliveryClientSettings
  ): OrderDeliveryClientSettings {
    return settings.copy(numOfBagLabels = totalLabels)
  }
}
