package com.instacart.shopper.store_busyness

import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the event's warehouses with the warehouses returned by the Orbit search in one result.
 */
class RefreshStoreBusynessResultMapper(private val event: StoreBusynessEvent.RefreshStoreBusynessFromExternalSourceEvent) : Function<List<Warehouse>, StoreBusynessResult.RefreshStoreBusynessResult> {

    override fun apply(orbitStoresData: List<Warehouse>): StoreBusynessResult.RefreshStoreBusynessResult {
        return StoreBusynessResult.RefreshStoreBusynessResult(
                event.warehouses,
                orbitStoresData
        )
    }
}
