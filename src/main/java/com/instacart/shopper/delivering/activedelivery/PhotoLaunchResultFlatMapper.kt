/*
 * Reports an unattended handoff twice, both times with the current coordinates: once through the
 * legacy builder-based analytics, once through vm.track as a locate_handoff_completed event. It
 * then returns vm.updateDeliveringState when the bottom bar is a slider. Otherwise it returns an
 * empty observable that completes without a result.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.api.analytics.ISAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class PhotoLaunchResultFlatMapper(
    private val vm: ActiveDeliveryVM
) : Function<ActiveDeliveryState, ObservableSource<out Result>> {

    override fun apply(t: ActiveDeliveryState): ObservableSource<out Result> {
        val action = ISAnalytics.Action.Delivering.UnattendedImage
        // A null action falls back to the bare batch.delivering name; otherwise the action is
        // appended after a dot.
        val eventName = action?.let { "batch.delivering.$it" } ?: "batch.delivering"
        val builder = vm.isAnalyticsDataBuilderFactory.forTracking(eventName)
        builder.with(
            ISAnalytics.Prop("batch_id") to vm.batchId.value
        )
        val delivery = t.delivery
        if (delivery != null) {
            builder.with(delivery)
        } else {
            // Without a loaded delivery, only its id is reported
            builder.with(
                ISAnalytics.Prop("order_delivery_id") to vm.deliveryId
            )
        }
        // Latitude and longitude are sent as null when no current location is known.
        builder.with(ISAnalytics.Prop("lat") to t.currentLocation?.latitude)
        builder.with(ISAnalytics.Prop("lon") to t.currentLocation?.longitude)
        vm.legacyAnalyticsApi.track(
            builder = builder
        )

        vm.track(
            state = t,
            name = "locate_handoff_completed",
            props = mapOf(
                "handoff_type" to "unattended",
                "lat" to t.currentLocation?.latitude,
                "lon" to t.currentLocation?.longitude
            )
        )

        if (DeliveryTransformer.bottomBar(t) == ActiveDeliveryState.BottomBarState.SLIDER) {
            return vm.updateDeliveringState(t)
        }
        // Emits nothing and completes.
        return Observable.empty()
    }
}
