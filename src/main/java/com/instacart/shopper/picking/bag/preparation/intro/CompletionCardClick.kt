/*
 * Handles a click on a completed order's card: it builds a route from the first delivery id in the
 * navigation params and emits OrderCardClicked.
 */
package com.instacart.shopper.picking.bag.preparation.intro

internal class CompletionCardClick(
  private val eventConsumer: (BagPreparationIntroEvent) -> Unit,
  private val state: OrderState.Completion,
  private val transformer: BagPreparationIntroTransformer,
) : Function0<Unit> {
  override fun invoke() {
    // first() throws if orderDeliveryIds is empty.
    val route = transformer.bagStagingNavigator.getNavigationResult(
      state.navigation,
      state.navigation.params.orderDeliveryIds.first(),
      false,
    )

    eventConsumer.invoke(
      BagPreparationIntroEvent.OrderCardClicked(
        route,
        state.navigation.params.orderDeliveryIds.first(),
        true
      )
    )
  }
}
