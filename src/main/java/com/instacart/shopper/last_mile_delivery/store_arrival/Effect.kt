/*
 * One-off results for the store-arrival screen: a call started or failed, navigation to a nullable
 * home route, or a failed notify with its error.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class Effect : MviEffect() {
    class CallInitiated : Effect()
    data class CallFailed(val throwable: Throwable) : Effect()
    data class NavigateTo(val route: Route.Home?) : Effect()
    data class NotifyFailed(val throwable: Throwable) : Effect()
}
