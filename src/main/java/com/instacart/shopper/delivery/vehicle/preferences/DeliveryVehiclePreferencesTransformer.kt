/*
 * Its Factory builds the implementation around an onEvent callback taking any event.
 */
package com.instacart.shopper.delivery.vehicle.preferences

interface DeliveryVehiclePreferencesTransformer {
  fun interface Factory{
    fun create(onEvent: (Any) -> Unit): DeliveryVehiclePreferencesTransformerImpl
  }
}
