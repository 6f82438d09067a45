package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class StoreStatusSaveAllFunction(val client: Any) : Function<List<CategorizedDeliveries>, Single<List<CategorizedDeliveries>>> {

    override fun apply(storeStatuses: List<CategorizedDeliveries>): Single<List<CategorizedDeliveries>> {
        // Saves every status, then emits the same list. The cast throws ClassCastException unless
        // client is a StoreStatusRepoImpl.
        return (client as StoreStatusRepoImpl).dao.saveAll(storeStatuses).andThen(Single.just(storeStatuses))
    }
}
