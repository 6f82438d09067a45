/*
 * Unregisters the counter's network callback, clears its flag, and then flushes the offline time.
 * When no callback is registered, it does nothing.
 */
package com.instacart.shopper.picking.connectivity.tracking

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

internal class StopTrackingSupplier(private val counter: OfflineTimeCounter) : Supplier<Completable> {
    override fun get(): Completable {
        // A repeated stop without a new registration returns here.
        if (!counter.hasRegisteredNetworkCallback) return Completable.complete()
        connectivityTrackingLogger().d("[Connectivity Tracking] stop Tracking")
        counter.connectivityManager.unregisterNetworkCallback(counter)
        counter.hasRegisteredNetworkCallback = false
        return Completable.defer(FlushDurationSupplier(counter))
    }
}
