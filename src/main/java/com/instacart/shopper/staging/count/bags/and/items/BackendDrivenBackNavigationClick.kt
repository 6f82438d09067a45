/*
 * Click handler that resolves the navigation it was given into a route and emits that route as a
 * back-navigation event.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.bag.staging.core.BagStagingNavigation

class BackendDrivenBackNavigationClick(
  private val navigation: BagStagingNavigation,
  private val transformer: StagingCountBagsAndItemsTransformer,
  private val eventConsumer: (StagingCountBagsAndItemsEvent) -> Unit,
) : () -> Unit {
  override fun invoke() {
    // The route is resolved on every click from the transformer's navigator, delivery id and
    // edit-staging flag.
    eventConsumer(
      StagingCountBagsAndItemsEvent.BackendDrivenBackNavigation(
        route = transformer.bagStagingNavigator.getNavigationResult(
          navigation,
          transformer.params.deliveryId,
          transformer.isEditStaging
        )
      )
    )
  }
}
