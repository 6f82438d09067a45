package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.dao.offlinetracking.OfflineSessionDaoImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_connectivity_trackingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.picking.connectivity.tracking.syncworker.OfflineSessionSyncWorkerApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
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
     * Set back to false by ClearStartedFlagAction. Atomic so the flag can be read and flipped from
     * any thread.
     */
    val isStarted = AtomicBoolean(false)

    /**
     * In the foreground, pairs the network state with the not completed sessions and lets
     * StartDecisionFunction register the network callback; in the background, stops tracking.
     */
    fun start(isForeground: Boolean): Completable {
        if (!isForeground) return Completable.defer(StopTrackingSupplier(offlineTimeCounter))
        return Single.zip(
            Single.fromCallable { offlineTimeCounter.diagnosticsNetwork.isConnected(offlineTimeCounter.context) },
            offlineSessionDao.selectByStatus(OfflineSessionStatus.NOT_COMPLETED).firstOrError(),
            NetworkAndSessionsPairer
        ).flatMapCompletable(StartDecisionFunction(this))
    }

    /** Unregisters the network callback, flushing pending offline time, and clears the started flag. */
    fun stop() {
        offlineTimeCounter.disposables.add(
            Completable.defer(StopTrackingSupplier(offlineTimeCounter))
                .doFinally(ClearStartedFlagAction(this))
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = connectivityTrackingLogger()::e)
        )
    }

    /** Opens sessions for the batch's deliveries that have none and updates the status of the others. */
    fun onEnterPickingFlow(meta: OmegaMetaWithWarehouse, deliveryIds: List<Long>): Completable {
        val sessions = offlineSessionDao.selectByStatus(OfflineSessionStatus.NOT_COMPLETED).firstOrError()
            .zipWith(offlineSessionDao.selectByStatus(OfflineSessionStatus.READY_TO_SYNC).firstOrError()) { a, b -> a + b }
        return Single.zip(
            batchRepo.batchOnce((meta as OmegaMeta).batchId(), false),
            sessions,
            EnterPickingFlowCombiner(deliveryIds)
        ).flatMapCompletable(EnterPickingFlowFunction(this, meta))
    }
}
