/*
 * Back action of the screen-data flow: each press resolves the stored previous navigation with the
 * transformer's navigator and delivery id, then sends the result as a BackendDrivenBackNavigation
 * event.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.bag.staging.core.BagStagingNavigation

class BackNavigationHandler(
    private val eventConsumer: (BagPreparationEvent) -> Unit,
    private val prevNavigation: BagStagingNavigation,
    private val transformer: BagPreparationTransformer
) : () -> Unit {
    override fun invoke() {
        val destination = transformer.bagStagingNavigator.getNavigationResult(
            prevNavigation,
            transformer.navigationData.deliveryId,
            false
        )
        eventConsumer(
            BagPreparationEvent.BackendDrivenBackNavigation(
                destination
            )
        )
    }
}
