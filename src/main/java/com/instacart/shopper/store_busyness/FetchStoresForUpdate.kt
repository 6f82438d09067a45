package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.store_busyness.StoreBusynessEvent.UpdateMapEvent.EventTrigger

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.Optional

/**
 * Refetches stores for an update-map event with the loader kept hidden.
 */
internal class FetchStoresForUpdate(
    private val event: StoreBusynessEvent.UpdateMapEvent,
    private val vm: StoreBusynessVM,
) : Function<Optional<Location>, ObservableSource<StoreBusynessResult>> {

    override fun apply(optionalShopperLocation: Optional<Location>): ObservableSource<StoreBusynessResult> {
        // Real-time messages refresh only the buzz of the stores already loaded (no exclusions,
        // forced refresh). Every other trigger fetches only the stores not loaded yet, so the two
        // are never fetched together.
        val isRealTimeMessage = event.trigger is EventTrigger.RealTimeMessage
        return vm.fetchStores(
            event = event,
            fromTimer = false,
            excludeLoadedStores = !isRealTimeMessage,
            forceRefresh = isRealTimeMessage,
            location = optionalShopperLocation,
        ).flatMapSingle { (stores, location) ->
            vm.searchNearbyStoresWithOrbit(location).map<StoreBusynessResult> { nearbyStores ->
                StoreBusynessResult.LoadNewStoresResult(ArrayList(stores), nearbyStores)
            }
        }
    }
}
