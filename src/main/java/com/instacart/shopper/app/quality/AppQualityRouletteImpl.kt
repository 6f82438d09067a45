package com.instacart.shopper.app.quality

import com.instacart.shopper.store_status.StoreStatus
import com.instacart.shopper.store_status.StoreStatusRepoImpl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AppQualityRouletteImpl(val client: Any) : Function<List<StoreStatus>, Single<List<StoreStatus>>> {

    override fun apply(storeStatuses: List<StoreStatus>): Single<List<StoreStatus>> {
        // Saves every status, then emits the same list. The cast throws ClassCastException unless
        // client is a StoreStatusRepoImpl.
        return (client as StoreStatusRepoImpl).dao.saveAll(storeStatuses).andThen(Single.just(storeStatuses))
    }
}
