/*
 * Handles the change-labels text: on each click it resolves changeLabelsAction.navigation through
 * the transformer's navigator and delivery id, then sends the route in a ChangeNumberOfLabels
 * event.
 */
package com.instacart.shopper.picking.bag.preparation

class NavigationTextHandler(
    private val eventConsumer: (BagPreparationEvent) -> Unit,
    private val screenData: BagPreparationScreenDetails,
    private val transformer: BagPreparationTransformer
) : () -> Unit {
    override fun invoke() {
        eventConsumer(
            BagPreparationEvent.ChangeNumberOfLabels(
                route = transformer.bagStagingNavigator.getNavigationResult(
                    screenData.changeLabelsAction.navigation,
                    transformer.navigationData.deliveryId,
                    false
                )
            )
        )
    }
}
