package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.store_busyness.data.StoreData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.util.Optional

class PollingFetchStores(
    private val event: StoreBusynessEvent.UpdateMapEvent,
    private val vm: StoreBusynessVM,
) : Function<Pair<Boolean, Optional<Location>>, Observable<Pair<List<StoreData>, Optional<Location>>>> {
    override fun apply(details: Pair<Boolean, Optional<Location>>): Observable<Pair<List<StoreData>, Optional<Location>>> {
        val (isPolling, location) = details
        // A polling fetch sends no exclusions and forces a refresh, so loaded stores get updated
        // busyness; a non-polling fetch loads only the stores not loaded yet.
        return vm.fetchStores(
            event = event,
            fromTimer = isPolling,
            excludeLoadedStores = !isPolling,
            forceRefresh = isPolling,
            location = location,
        )
    }
}
