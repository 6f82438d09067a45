package com.instacart.telvaren.v2

import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.usecase.CustomerAddressTransformer

/**
 * Each create() returns a new CustomerAddressTransformer, passing dispatch through unchanged with
 * no other dependencies.
 */
class `DaggerISAppComponent$BatchDetailsWithRpcComponent_d90ed7acImpl$SwitchingProvider$1` : CustomerAddressTransformer.Factory {
  override fun create(dispatch: (BatchDetailsEvent) -> Unit): CustomerAddressTransformer =
      CustomerAddressTransformer(dispatch)
}
