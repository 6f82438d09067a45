/*
 * Starts the outage-message periodic worker when the app comes to the foreground and stops it when
 * the app goes to the background. Each lifecycle callback disposes the previous start or stop
 * subscription before it subscribes the new one on the IO scheduler. Errors from either call are
 * logged and not rethrown.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ServerOutageAppLifecycleListener(private val workManager: WorkManagerImpl) : AppLifecycle.Listener {
    /**
     * Holds the most recent start or stop subscription, so each callback can cancel it before
     * issuing the opposite command.
     */
    private var disposable: Disposable? = null

    // Team logger of the code owner, or the shared logger when there is none
    private val codeOwnerLogger: Logger
        get() {
            val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun onBackground() {
        // Disposing first keeps at most one start or stop call in flight, so a late start cannot
        // run after a newer stop.
        disposable?.dispose()
        disposable = OutageCommunicationPeriodicWorker
            .stop(workManager)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = codeOwnerLogger::e
            )
    }

    override fun onForeground() {
        disposable?.dispose()
        disposable = OutageCommunicationPeriodicWorker
            .start(workManager)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = codeOwnerLogger::e
            )
    }
}
