/*
 * Outcomes that feed the delivery intro screen's state: loading, an error that carries its
 * throwable, a completed load, a route to launch, or a selected filter pill.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse

sealed class DeliveryIntroResult : MviResult() {
    class Loading : DeliveryIntroResult()
    data class Error(val error: Throwable) : DeliveryIntroResult()
    /**
     * Pairs the meta delivery list with the raw RPC response. orientationIds may be null, but
     * forceShowOrientationIds is always a list, possibly an empty one.
     */
    data class ScreenLoad(
        val meta: OmegaStateDeliveryList.MetaDeliveryList,
        val orientationIds: List<String>?,
        val rpcData: GetDeliveryListResponse,
        val forceShowOrientationIds: List<String>
    ) : DeliveryIntroResult()
    data class LaunchRoute(val route: Route) : DeliveryIntroResult()
    data class FilterPillSelected(val filter: SelectedFilter) : DeliveryIntroResult()
}
