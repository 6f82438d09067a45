/*
 * Exposes the suspending fetch as an RxJava Single behind a Supplier, with the hidden set fixed at
 * construction.
 */
package com.instacart.shopper.virtual.batches.rpc

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.virtual.batches.HiddenVirtualBatch
import com.instacart.shopper.virtual.batches.VirtualBatchesState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.rx3.rxSingle

class VirtualBatchesSupplier(
    private val endpoint: RpcVirtualBatchesEndpoint,
    private val hidden: Set<HiddenVirtualBatch>,
) : Supplier<Single<ISResultData<VirtualBatchesState>>> {
    /**
     * rxSingle is cold: each subscription starts a new fetch on the endpoint's IO dispatcher, and
     * a thrown exception reaches the subscriber as onError.
     */
    override fun get(): Single<ISResultData<VirtualBatchesState>> = rxSingle(endpoint.ioDispatcher) {
        endpoint.fetchVirtualBatches(hidden)
    }
}
