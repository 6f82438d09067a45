package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

import java.util.Optional

class PollingFetchStores(
    private val event: StoreBusynessEvent.UpdateMapEvent,
    private val vm: StoreBusynessVM,
) : Function<Pair<Boolean, Optional<Location>>, Maybe<StoreBusynessResult.FetchStoresResult>> {
    override fun apply(details: Pair<Boolean, Optional<Location>>): Maybe<StoreBusynessResult.FetchStoresResult> {
        val (isPolling, location) = details
        // A polling fetch animates the map and keeps markers; a non-polling fetch clears the map
        // without animating.
        return vm.fetchStores(
            event = event,
            isPolling = isPolling,
            clearMap = !isPolling,
            animateMap = isPolling,
            optionalLocation = location,
        )
    }
}
