package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.data.offlinetracking.OfflineSession
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function

internal class StartDecisionFunction(private val impl: OfflineTrackingEngineImpl) : Function<Pair<Boolean, List<OfflineSession>>, Completable> {

    override fun apply(networkAndSessions: Pair<Boolean, List<OfflineSession>>): Completable {
        val isConnected = networkAndSessions.first
        val sessions = networkAndSessions.second
        val offlineTimeCounter = impl.offlineTimeCounter

        // With no sessions, the counter supplier runs instead of registering.
        return if (sessions.isEmpty()) {
            Completable.defer(StopTrackingSupplier(offlineTimeCounter))
        } else if (offlineTimeCounter.hasRegisteredNetworkCallback) {
            Completable.complete()
        } else {
            offlineTimeCounter.connectivityManager.registerDefaultNetworkCallback(offlineTimeCounter)
            connectivityTrackingLogger().d("[Connectivity Tracking] Registered Network callback")
            offlineTimeCounter.hasRegisteredNetworkCallback = true
            // Offline, or the caller says connected but diagnostics disagrees, so the network is
            // checked right away.
            if (!isConnected || !offlineTimeCounter.diagnosticsNetwork.isConnected(offlineTimeCounter.context)) {
                Completable.fromAction(OfflineTimeCounterNetworkCheckAction(offlineTimeCounter))
            } else {
                Completable.complete()
            }
        }
    }
}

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

/**
 * In the foreground, pairs the network state with the not completed sessions and lets
 * StartDecisionFunction register the network callback; in the background, stops tracking.
 */
fun OfflineTrackingEngineImpl.start(isForeground: Boolean): Completable {
    if (!isForeground) return Completable.defer(StopTrackingSupplier(offlineTimeCounter))
    return Single.zip(
        Single.fromCallable { offlineTimeCounter.diagnosticsNetwork.isConnected(offlineTimeCounter.context) },
        offlineSessionDao.selectByStatus(OfflineSessionStatus.NOT_COMPLETED).firstOrError(),
        NetworkAndSessionsPairer
    ).flatMapCompletable(StartDecisionFunction(this))
}
