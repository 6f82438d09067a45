/*
 * Emits NextClicked to the event consumer on every invocation and holds no state.
 */
package com.instacart.shopper.picking.bag.preparation.intro

internal class NextClick(
  private val eventConsumer: (BagPreparationIntroEvent) -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    eventConsumer.invoke(
      BagPreparationIntroEvent.NextClicked
    )
  }
}
