/*
 * A click callback that either moves forward along the staging navigation or opens the location
 * bottom sheet. Which one it does depends on the navigation it was built with.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import com.instacart.shopper.bag.staging.core.BagStagingScreen
import com.instacart.shopper.data.delivery.ISBagLocation

internal class NavigationButtonOnClick(
    private val navigation: BagStagingNavigation?,
    private val impl: StagingAddBagLocationsStateTransformerImpl,
    private val locationType: ISBagLocation.BagLocationType,
    private val hasEntries: Boolean,
): () -> Unit {
    override fun invoke() {
        val isNeedToSelectLocation = navigation?.screen == BagStagingScreen.SCREEN_STAGING_LOCATION_SELECTION

        // A null navigation, or one whose screen is location selection, goes to the bottom sheet.
        // Otherwise the navigator builds the forward route from the navigation and this delivery's
        // id.
        if (navigation != null && isNeedToSelectLocation.not()) {
            impl.eventConsumer.invoke(
                StagingAddBagLocationsEvent.MoveForward(
                    route = impl.bagStagingNavigator.getNavigationResult(navigation, impl.deliveryId, false)
                )
            )
        } else {
            impl.eventConsumer.invoke(StagingAddBagLocationsEvent.OpenBottomSheet(locationType, hasEntries))
        }
    }
}
