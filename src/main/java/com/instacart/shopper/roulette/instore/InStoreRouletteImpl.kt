/*
 * Wraps one untyped client used two ways. As an RxJava Function, apply casts the client to a
 * string-keyed HashMap, passes it to a heat-map endpoint's zone-map fetch and returns the result
 * as an Observable. The toggle methods cast the same client to RouletteClient and evaluate one
 * named feature toggle each.
 */
package com.instacart.shopper.roulette.instore

import com.instacart.telvaren.v2.dashboard.ondemand.ISHeatMapEndpoint
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

import io.reactivex.rxjava3.functions.Function

class InStoreRouletteImpl(val client: Any) : Function<Any, Any>, InStoreRoulette {
    /**
     * Throws ClassCastException if t is not an ISHeatMapEndpoint or client is not a HashMap.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any =
        (t as ISHeatMapEndpoint).fetchCurrentZoneMap(client as HashMap<String, Any>).toObservable()

    /**
     * Throws ClassCastException unless client is a RouletteClient, and the same holds for the
     * method below.
     */
    fun hasQuebecEnabled(): Boolean = with((client as RouletteClient)) {
        evaluate(FeatureToggle("ful_ft_instore_quebec_launch"))
    }

    fun shouldAttachLastScanForForceButton(): Boolean = with((client as RouletteClient)) {
        evaluate(FeatureToggle("ful_ft_instore_shopper_wegmans_recording_scans"))
    }
}
