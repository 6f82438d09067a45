package com.instacart.shopper.store_busyness

import com.instacart.shopper.store_busyness.StoreBusynessResult.UpdateNearbyStoresResult

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the nearby list as it is. An empty list yields an empty result.
 */
internal object UpdateNearbyStoresMapper: Function<List<StoreBusyness>, UpdateNearbyStoresResult> {
    override fun apply(nearbyStores: List<StoreBusyness>): UpdateNearbyStoresResult =
        UpdateNearbyStoresResult(nearbyStores)
}
