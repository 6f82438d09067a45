/*
 * Fetches the demand level for one warehouse location from the stores service as an RxJava Maybe,
 * running the suspending call on the given IO dispatcher.
 */
package com.instacart.shopper.store_busyness.data

import instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreBusynessRequest
import instacart.fulfillment.public_apis.lfw.stores.v1.StoresServiceApi

import io.reactivex.rxjava3.core.Maybe

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxMaybe

class StoreDemandRepoImpl(
    private val storesServiceApi: StoresServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) {

    fun getStoreDemand(warehouseLocationId: Int): Maybe<StoreData.Demand> {
        return rxMaybe(ioCoroutineDispatcher) {
            // rxMaybe completes empty when the block returns null, and an exception from the call
            // arrives as onError.
            storesServiceApi.GetStoreBusyness(GetStoreBusynessRequest(warehouseLocationId)).demand.toDemand()
        }
    }
}
