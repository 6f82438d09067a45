package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.store_busyness.data.Stores
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * The message-based mode's one fetch for the map update: stores already loaded are excluded and
 * the local cache is kept, as in the view model's initial fetch. The stores go on paired with the
 * location they were fetched for.
 */
internal class MessageBasedStoreBusynessRequestMapper(
    private val event: StoreBusynessEvent.UpdateMapEvent,
    private val vm: StoreBusynessVM,
) : Function<Optional<Location>, Observable<Pair<Stores, Optional<Location>>>> {

    override fun apply(location: Optional<Location>): Observable<Pair<Stores, Optional<Location>>> {
        vm.logFetchStoresRequest(event, fromTimer = false)
        return vm.retryWithDefaultStrategy(
            vm.repo.fetchStores(
                event.mapBounds,
                event.warehouseLocationIdsToExclude,
                location.orElse(null),
                false
            ).toObservable()
        ).map { it to location }
    }
}
