package com.instacart.shopper.picking.connectivity.tracking

import io.reactivex.rxjava3.functions.Action

/**
 * Checks the network at once after the callback is registered: when it is already down, offline
 * time starts counting as it does in onLost (only in the foreground).
 */
internal class OfflineTimeCounterNetworkCheckAction(private val counter: OfflineTimeCounter) : Action {
    override fun run() {
        if (!counter.diagnosticsNetwork.isConnected(counter.context) && counter.appLifecycle.isForegroundSync()) {
            counter.startOfflineTimestamp = System.currentTimeMillis()
            connectivityTrackingLogger().d("[Connectivity Tracking] startOfflineTimestamp: ${counter.startOfflineTimestamp}")
        }
    }
}
