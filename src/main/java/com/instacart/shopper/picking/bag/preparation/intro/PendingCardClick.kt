/*
 * Handles a click on a pending order's card by routing through the action button's navigation. It
 * emits OrderCardClicked with false, where the completed-card handler passes true.
 */
package com.instacart.shopper.picking.bag.preparation.intro

internal class PendingCardClick(
  private val state: OrderState.Pending,
  private val eventConsumer: (BagPreparationIntroEvent) -> Unit,
  private val transformer: BagPreparationIntroTransformer,
) : Function0<Unit> {
  override fun invoke() {
    val navigation = state.actionButton.navigation

    // With no navigation on the action button, the click does nothing.
    if (navigation != null) {
      // first() throws if orderDeliveryIds is empty.
      val route = transformer.bagStagingNavigator.getNavigationResult(
        navigation,
        navigation.params.orderDeliveryIds.first(),
        false,
      )

      eventConsumer.invoke(
        BagPreparationIntroEvent.OrderCardClicked(
          route,
          navigation.params.orderDeliveryIds.first(),
          false
        )
      )
    }
  }
}
