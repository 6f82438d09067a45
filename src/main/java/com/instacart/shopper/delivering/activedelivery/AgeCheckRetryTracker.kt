/*
 * Given a view-state snapshot for an age-check click, logs a legacy retry event only when the
 * click is a retry, then emits one age-check result. AgeCheckViewStateMapper creates one instance
 * per click, capturing the event.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.api.analytics.ISAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class AgeCheckRetryTracker(
    private val event: Event.AgeCheckClick,
    private val vm: ActiveDeliveryVM
) : Function<ActiveDeliveryState, Observable<Result>> {
    override fun apply(state: ActiveDeliveryState): Observable<Result> {
        if(event.isRetrying) {
            val action = ISAnalytics.Action.Delivering.InstructStepRetry
            // Legacy event names are namespaced under "batch.delivering"
            val eventName = action?.let { "batch.delivering.$it" } ?: "batch.delivering"
            val data = vm.isAnalyticsDataBuilderFactory.forTracking(eventName)
            data.with(ISAnalytics.Prop("batch_id") to vm.batchId.value)
            val delivery = state.delivery
            // Falls back to a bare order_delivery_id prop when the state holds no delivery.
            if (delivery != null) {
                data.with(delivery)
            } else {
                data.with(ISAnalytics.Prop("order_delivery_id") to vm.deliveryId)
            }
            // Records verify_id as the value of the step_name key.
            data.with("verify_id", "step_name")
            vm.legacyAnalyticsApi.track(data)
        }
        // A first attempt skips tracking but still yields the result, so the age check proceeds
        // either way.
        return Observable.just(Result.AgeCheck())
    }
}
