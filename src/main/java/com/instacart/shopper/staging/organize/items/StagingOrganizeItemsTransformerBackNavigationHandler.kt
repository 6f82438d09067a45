/*
 * Serves as a back tap callback: each call resolves the stored previous navigation through the
 * transformer's navigator and sends the result as a backend-driven back navigation event.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.bag.staging.core.BagStagingNavigation

/**
 * Handle back navigation
 */
internal class StagingOrganizeItemsTransformerBackNavigationHandler(
    private val eventConsumer: (StagingOrganizeItemsEvent) -> Unit,
    private val prevNavigation: BagStagingNavigation,
    private val transformer: StagingOrganizeItemsTransformer,
) : () -> Unit {
    override fun invoke() {
        // Uses the transformer's navigator and delivery id, with the third argument fixed to
        // false.
        val navigationResult = transformer.bagStagingNavigator.getNavigationResult(
            prevNavigation,
            transformer.singleOrderParams.deliveryId,
            false
        )
        eventConsumer(StagingOrganizeItemsEvent.BackendDrivenBackNavigation(navigationResult))
    }
}
