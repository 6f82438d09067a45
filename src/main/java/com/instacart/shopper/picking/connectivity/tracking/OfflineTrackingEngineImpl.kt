/*
 * Holds the collaborators that this package's extension functions and Rx helpers reach through,
 * plus the shared isStarted flag. stop() tears tracking down asynchronously on the io scheduler.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.dao.offlinetracking.OfflineSessionDaoImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_connectivity_trackingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.connectivity.tracking.syncworker.OfflineSessionSyncWorkerApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class OfflineTrackingEngineImpl(
        val offlineSessionDao: OfflineSessionDaoImpl,
        val offlineTimeCounter: OfflineTimeCounter,
        val batchRepo: ISBatchRepoApi,
        val offlineSessionSyncWorkerApi: OfflineSessionSyncWorkerApiImpl,
        val appLifecycle: AppLifecycle,
) {
    /**
     * Atomic because it is cleared from an io thread and read elsewhere. Within this code, it is
     * only ever reset, through ClearStartedFlagAction.
     */
    val isStarted = AtomicBoolean(false)

    /** Unregisters the network callback, flushing pending offline time, and clears the started flag. */
    fun stop() {
        // The subscription is stored in the counter's disposables, so disposing them cancels a
        // pending stop. doFinally clears the flag on completion, error or disposal, and errors are
        // only logged.
        offlineTimeCounter.disposables.add(
            Completable.defer(StopTrackingSupplier(offlineTimeCounter))
                .doFinally(ClearStartedFlagAction(this))
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = connectivityTrackingLogger()::e)
        )
    }
}
