/*
 * Click handler for the next button that resolves the button's navigation into a route and emits a
 * forward-navigation event carrying the packaging categories.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.bag.staging.core.BagStagingButton

class NextButtonClick(
  private val button: BagStagingButton,
  private val transformer: StagingCountBagsAndItemsTransformer,
  private val eventConsumer: (StagingCountBagsAndItemsEvent) -> Unit,
  private val packagingCategories: List<PackagingCategory>
) : () -> Unit {
  override fun invoke() {
    // If the button has no navigation, the click does nothing and no event is emitted.
    button.navigation?.let { nextNavigation ->
      val nextRoute = transformer.bagStagingNavigator.getNavigationResult(
        nextNavigation,
        transformer.params.deliveryId,
        transformer.isEditStaging
      )
      eventConsumer(StagingCountBagsAndItemsEvent.NavigateForward(nextRoute, packagingCategories))
    }
  }
}
