/*
 * When called, builds the pair of the load state and a copy of the delivery whose client settings
 * carry the given instruction steps. Because fromCallable wraps it, this runs only after the
 * preceding save completes.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.ISOrderDelivery
import java.util.concurrent.Callable
import kotlin.Pair

class ScreenLoadInstructStepsCallable(
  private val delivery: ISOrderDelivery,
  private val instructSteps: List<DeliveryInstructStep>,
  private val state: PartialLoadState
) : Callable<Pair<PartialLoadState, ISOrderDelivery>> {
  override fun call(): Pair<PartialLoadState, ISOrderDelivery> {
    return Pair(
      state,
      delivery.copy(
        clientSettings = delivery.clientSettings.copy(instructSteps = instructSteps)
      )
    )
  }
}
