/*
 * Turns a view state into the MIA navigation result. It picks one of two customer-MIA routes from
 * the state, records an open event to analytics and asks the nudge worker to disable the nudge for
 * this delivery. Only after that does it emit Result.MiaClick. MiaClickMapper calls it with the
 * first state that passes OnMiaClickFilter.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.delivering.customer.mia.CustomerMiaToUnattendedRoute
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class MiaClickFlatMapper(
    private val vm: ActiveDeliveryVM
) : Function<ActiveDeliveryState, ObservableSource<out Result>> {

    override fun apply(t: ActiveDeliveryState): ObservableSource<out Result> {
        val isAttendedToUnattended = t.hasMiaAttendedToUnattended
        // When hasMiaAttendedToUnattended is true, the unattended route is built; otherwise the
        // standard CustomerMia route is. Both take their ids from vm, not from deliveryActions.
        val route = if (isAttendedToUnattended) {
            CustomerMiaToUnattendedRoute(
                batchId =  vm.batchId.value,
                deliveryId =  vm.deliveryId
            )
        } else {
            Route.Delivery.CustomerMia(
                batchId =  vm.batchId.value,
                deliveryId =  vm.deliveryId
            )
        }
        val deliveryActions = vm.deliveryActions
        // The ids are merged with the flag into one map. For example, a normal MIA open yields
        // three keys, with is_attended_to_unattended set to false.
        val props = buildMap<String, Any> {
            put("order_delivery_id", deliveryActions.deliveryId)
            put("batch_id", deliveryActions.batchId.value)
        } + mapOf<String, Any>("is_attended_to_unattended" to isAttendedToUnattended)
        deliveryActions.analyticsApi.track(
            AnalyticsEvent("batch.delivering.delivering_to_customer.customer_mia_open", null, props)
        )
        // Turns off the nudge for this delivery before navigating to the MIA flow
        val disableNudge = deliveryActions.batchNudgeWorkerApi.updateNudge(
            deliveryActions.batchId.value,
            deliveryActions.deliveryId,
            "nudge_disable",
            null
        )
        // andThen holds back the MiaClick emission until the nudge update completes, so the
        // navigation result follows that update instead of racing it.
        return disableNudge.andThen(
            Observable.just(Result.MiaClick(
                route = route
            ))
        )
    }
}
