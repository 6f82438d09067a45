/*
 * Serves as the next button's tap callback: when the button has a navigation, it resolves it for
 * the order's delivery id through the transformer's navigator and sends a Navigate event.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.bag.staging.core.BagStagingButton

/**
 * Navigate to the next button's destination, if it has one
 */
internal class StagingOrganizeItemsTransformerNextButtonAction(
    private val button: BagStagingButton,
    private val eventConsumer: (StagingOrganizeItemsEvent) -> Unit,
    private val transformer: StagingOrganizeItemsTransformer,
) : () -> Unit {
    override fun invoke() {
        // If the button's navigation is null, the tap does nothing and no event is sent.
        button.navigation?.let { navigation ->
            val navigationResult = transformer.bagStagingNavigator.getNavigationResult(
                navigation,
                transformer.singleOrderParams.deliveryId,
                false
            )
            eventConsumer(StagingOrganizeItemsEvent.Navigate(navigationResult))
        }
    }
}
