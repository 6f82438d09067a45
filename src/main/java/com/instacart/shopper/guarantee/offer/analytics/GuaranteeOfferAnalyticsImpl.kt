/*
 * Turns a Boolean flag into an Observable of map zone data, gated by a remote experiment, and also
 * sends named events to analytics; the single analyticsApi value is cast to a different type in
 * each method.
 */
package com.instacart.shopper.guarantee.offer.analytics

import com.instacart.roulette.Features
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.GetMapZoneDataImpl
import com.instacart.shopper.map.layers.MapZoneData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import java.util.concurrent.TimeUnit

class GuaranteeOfferAnalyticsImpl(
  val analyticsApi: Any
) : Function<Any, Any> {

  override fun apply(o: Any): Any {
    val isEnabled = o as Boolean
    val getMapZoneData = analyticsApi as GetMapZoneDataImpl
    val roulette = getMapZoneData.roulette
    val experiment = Features.newExperiment("ful_shopper_engagement_mobile_use_map_overlays")
    // The control group gets one empty MapZoneData, whatever the flag says.
    if (roulette.client.evaluate(experiment) == "CONTROL") {
      return Observable.just(MapZoneData(emptyList()))
    }
    // startWithItem loads once at subscription, emitLast true still delivers a trigger held back
    // by the throttle, and switchMap drops any earlier combination still running.
    if (isEnabled) {
      // Refresh on map overlay messages, at most once every five seconds
      return getMapZoneData.cableCar.privateChannel.observeMessages("map_overlays")
        .map(GetMapZoneDataImpl.MessageTrigger)
        .startWithItem(Unit)
        .throttleLatest(5L, TimeUnit.SECONDS, getMapZoneData.computationScheduler, true)
        .switchMap(getMapZoneData.OverlayCombiner())
    }
    // A false flag completes without emitting.
    return ObservableEmpty.INSTANCE
  }

  /**
   * Every event is sent under the positioning_guarantee category.
   */
  fun track(name: String, params: Map<String, Any?>) {
    (analyticsApi as AnalyticsApi).track(AnalyticsEvent("positioning_guarantee", name, params))
  }

}
