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
        // Real-time messages fetch only store buzz. Every other trigger fetches only nearby
        // stores, so the two are never fetched together.
        val isRealTimeMessage = event.trigger is EventTrigger.RealTimeMessage
        return vm.fetchStores(
            event = event,
            showsLoader = false,
            fetchNearbyStores = !isRealTimeMessage,
            fetchStoresBuzz = isRealTimeMessage,
            optionalShopperLocation = optionalShopperLocation,
        )
    }
}
