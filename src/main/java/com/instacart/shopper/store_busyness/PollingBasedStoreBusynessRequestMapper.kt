package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.store_busyness.data.Stores
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * One fetch per polling tick. The first tick (0) loads the map like the initial fetch, excluding
 * stores already loaded; later ticks are timer polls that send no exclusions and force a refresh,
 * so loaded stores get updated busyness (see [PollingStateCombiner]).
 */
internal class PollingBasedStoreBusynessRequestMapper(
    private val event: StoreBusynessEvent.UpdateMapEvent,
    private val vm: StoreBusynessVM,
) : Function<Pair<Long, Optional<Location>>, Observable<Pair<Stores, Optional<Location>>>> {

    override fun apply(tick: Pair<Long, Optional<Location>>): Observable<Pair<Stores, Optional<Location>>> {
        val (isPolling, location) = PollingStateCombiner.apply(tick.first, tick.second)
        vm.logFetchStoresRequest(event, fromTimer = isPolling)
        return vm.retryWithDefaultStrategy(
            vm.repo.fetchStores(
                event.mapBounds,
                if (isPolling) emptyList() else event.warehouseLocationIdsToExclude,
                location.orElse(null),
                isPolling
            ).toObservable()
        ).map { it to location }
    }
}
