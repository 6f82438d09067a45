/*
 * Turns fetched stores and a location into one stream that merges the nearby-store search results
 * with a store-location message listener that runs only in DryRun mode. Search results go through
 * NearbyStoresResultMapper, while the message branch only logs and never emits anything
 * downstream.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.lfw.LfwApiRoulette.RealTimeMethod
import com.instacart.shopper.store_busyness.data.Stores

import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.util.Optional

/**
 * Searches nearby stores and, in DryRun mode, listens for store location messages
 */
class PollingStoreBusynessMapper(
    private val event: StoreBusynessEvent.UpdateMapEvent,
    private val vm: StoreBusynessVM,
) : Function<Pair<Stores, Optional<Location>>, Observable<Any>> {
    override fun apply(details: Pair<Stores, Optional<Location>>): Observable<Any> {
        val (stores, location) = details
        // merge subscribes to both sources at once and completes only when both complete; an error
        // in either one ends the whole stream.
        return Observable.merge(
            vm.searchNearbyStoresWithOrbit(location)
                .map(NearbyStoresResultMapper(stores))
                .toObservable(),
            if (vm.realTimeMethod == RealTimeMethod.DryRun) {
                vm.messages.getStoreLocationsMessages(stores.nearbyZoneIds)
                    .doOnNext {
                        // Log each real-time message as a fetch-stores request
                        val newEvent = event.copy(
                            trigger = StoreBusynessEvent.UpdateMapEvent.EventTrigger.RealTimeMessage
                        )
                        // The copied event changes only the trigger, and fromTimer is false
                        // because the fetch came from a message, not a poll.
                        vm.logFetchStoresRequest(newEvent, fromTimer = false)
                    }
                    .flatMap { Observable.empty<Any>() }
            } else {
                // Outside DryRun the merge holds only the search stream, so no messages are read.
                Observable.empty<Any>()
            },
        )
    }
}
