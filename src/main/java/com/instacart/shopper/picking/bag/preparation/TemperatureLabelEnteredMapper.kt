package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.picking.bagstaging.BagLabelQuantity

class TemperatureLabelEnteredMapper(
  private val event: BagPreparationEvent.TemperatureLabelEntered,
) : io.reactivex.rxjava3.functions.Function<BagLabelQuantity.TemperatureRegulated, BagPreparationResult> {
  override fun apply(t: BagLabelQuantity.TemperatureRegulated): BagPreparationResult {
    // Adds the entered number for event.type to the current quantities.
    return BagPreparationResult.LabelQuantityEntered(
      t.add(event.type, event.number)
    )
  }
}
