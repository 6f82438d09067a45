package com.instacart.shopper.picking.connectivity.tracking

import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.dao.offlinetracking.OfflineSessionDaoImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_connectivity_trackingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.DiagnosticsNetwork
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/** Logger of the team owning connectivity tracking, or the default logger when no team is set. */
internal fun connectivityTrackingLogger(): Logger {
    // The lookup with !! throws if the team has no entry in teamTimberLoggers, so each team code
    // must be registered there.
    val team = Codeowner_sharedshopper_picking_connectivity_trackingimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

class OfflineTimeCounter(
    val offlineSessionDao: OfflineSessionDaoImpl,
    val appLifecycle: AppLifecycle,
    val connectivityManager: ConnectivityManager,
    val diagnosticsNetwork: DiagnosticsNetwork,
    val context: ContextThemeWrapper
) : ConnectivityManager.NetworkCallback() {
    /**
     * StopTrackingSupplier reads this flag, so the callback is unregistered at most once per
     * registration.
     */
    internal var hasRegisteredNetworkCallback = false
    /**
     * A value of -1 means no offline start is recorded, and a flush then adds nothing.
     */
    internal var startOfflineTimestamp: Long = -1L
    val disposables = CompositeDisposable()

    override fun onAvailable(network: Network) {
        connectivityTrackingLogger().d("[Connectivity Tracking] Network is Available!!!")
        // Deferred, so the offline duration is read and reset on the single scheduler thread when the
        // work is subscribed, not when the callback fires.
        disposables += Completable.defer(FlushDurationSupplier(this)).subscribeOn(Schedulers.single())
            .subscribeBy(onError = connectivityTrackingLogger()::e)
    }

    override fun onLost(network: Network) {
        connectivityTrackingLogger().d("[Connectivity Tracking] Network is lost")
        disposables += Completable.fromAction {
            // Offline time is only counted while the app is in the foreground
            if (appLifecycle.isForegroundSync()) {
                // In the background the timestamp stays -1, so a later flush adds zero seconds.
                startOfflineTimestamp = System.currentTimeMillis()
                connectivityTrackingLogger().d("[Connectivity Tracking] startOfflineTimestamp: $startOfflineTimestamp")
            }
        }.subscribeOn(Schedulers.single()).subscribeBy(onError = connectivityTrackingLogger()::e)
    }
}
