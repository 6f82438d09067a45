/*
 * Turns a completed preference-photo route into an effect that navigates to the route's camera
 * screen. Before that, it records a screen-appear event in unfound-flow analytics, keyed by batch,
 * delivery and order item and named by the route.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.preference.picker.PreferencePhotoFlowRoute
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import io.reactivex.rxjava3.functions.Function

class NavigationFlowCompletedHandler(
    private val vm: ItemDetailsVM
) : Function<PreferencePhotoFlowRoute, ItemDetailsResult> {
    override fun apply(route: PreferencePhotoFlowRoute): ItemDetailsResult {
        // Tracking is a side effect of apply, so it runs once for each route mapped, before the
        // effect is built.
        vm.unfoundFlowCoreAnalytics.trackScreenAppear(
            itemId = AnalyticsItemIdentifier(
                vm.batchId.value,
                vm.deliveryId,
                vm.orderItemId,
            ),
            location = route.analyticsEventName,
            null,
        )
        return ItemDetailsResult.Effect(ItemDetailsEffect.NavigateToCameraRoute(route.cameraRoute))
    }
}
