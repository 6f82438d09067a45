/*
 * Funnels every registered tracking override into one merged stream.
 */
package com.instacart.shopper.location

import com.google.common.collect.ImmutableSet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Delegating override that merges the emissions of all individual overrides
 */
class LocationTrackingOverrideImpl(
    private val overrides: ImmutableSet<LocationTrackingOverride>
) : LocationTrackingOverride {
    
    override fun needsTracking() : Observable<Boolean> {
        // Subscribes to all override streams at once and emits their values in arrival order;
        // because delayErrors is false, an error from any override ends the merged stream
        // immediately.
        return Observable.fromIterable(overrides.map { it.needsTracking() })
            .flatMap(Functions.identity<Observable<Boolean>>(), false)
    }
}
