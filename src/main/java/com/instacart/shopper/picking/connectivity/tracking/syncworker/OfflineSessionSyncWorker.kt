/*
 * Clears offline sessions stored on the device that are marked ready to sync. The worker gets its
 * DAO from its parent, reads the READY_TO_SYNC sessions once, reports each one longer than 10, and
 * then deletes it by delivery id. A clean run returns success. Any error in the chain returns
 * retry. A private helper picks the team logger, and an extension on the API wrapper runs the
 * scheduling action.
 */
package com.instacart.shopper.picking.connectivity.tracking.syncworker

import android.content.Context
import android.os.Bundle

import androidx.work.WorkerParameters

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.dao.offlinetracking.OfflineSessionDaoImpl
import com.instacart.shopper.earnings.batchsummary.usecase.SaveReceiptImplAction
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_connectivity_trackingimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityTrackingParent
import com.instacart.shopper.workers.ISRxWorker

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class OfflineSessionSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : ISRxWorker<ConnectivityTrackingParent>(context, workerParameters) {

    /**
     * Filled by inject. workSingle reads it, so injection must happen before work starts, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var offlineSessionDao: OfflineSessionDaoImpl

    override fun inject(bundle: Bundle?, parent: ConnectivityTrackingParent) {
        parent.inject(this)
    }

    override fun workSingle(): Single<Result> {
        // Only the first emission of the status query is used. An empty source makes firstOrError
        // fail, which maps to retry, while an empty list completes with success. Sessions go
        // through flatMapCompletable, so several can run at once in no fixed order.
        return offlineSessionDao.selectByStatus(OfflineSessionStatus.READY_TO_SYNC)
            .firstOrError()
            .flattenAsObservable { it }
            .flatMapCompletable { session ->
                Completable.fromAction {
                    // Only sessions with a duration above 10 are reported
                    if (session.duration > 10) {
                        val ds = session.duration
                        val batchId = session.batchId
                        val orderDeliveryId = session.orderDeliveryId
                        val warehouseId = session.warehouseId
                        val warehouseName = session.warehouseName
                        val warehouseLocationId = session.warehouseLocationId
                        codeownerLogger().d("[Connectivity Tracking] Sync $orderDeliveryId: Duration - $ds")
                        val properties = hashMapOf(
                            "duration" to ds,
                            "batch_id" to batchId,
                            "delivery_id" to orderDeliveryId,
                            "warehouse_id" to warehouseId,
                            "warehouse_name" to warehouseName,
                            "warehouse_location_id" to warehouseLocationId
                        )
                        // A session with duration 25 sends one offline event with these six
                        // properties. A session with duration 10 sends nothing but is still
                        // deleted below.
                        analyticsApi.track(AnalyticsEvent("shopper.connection", "offline", properties))
                        codeownerLogger().i(
                            "shopper.connection.offline",
                            LogValue("duration", ds),
                            LogValue("batch_id", batchId),
                            LogValue("delivery_id", orderDeliveryId),
                            LogValue("warehouse_id", warehouseId),
                            LogValue("warehouse_name", warehouseName),
                            LogValue("warehouse_location_id", warehouseLocationId)
                        )
                    }
                }.andThen(
                    Completable.fromAction {
                        // Every session is deleted here, reported or not, and only after its
                        // reporting step finishes. If reporting throws, this row stays and the run
                        // returns retry, but sessions already deleted in this run stay deleted.
                        offlineSessionDao.db.offlineSessionDboQueries.deleteByDeliveryId(session.orderDeliveryId)
                    }
                        .subscribeOn(Schedulers.io())
                ).andThen(
                    Completable.fromAction {
                        codeownerLogger().d("[Connectivity Tracking] deleted ${session.orderDeliveryId}")
                    }
                )
            }.toSingle { Result.success() }
            .onErrorReturn { Result.retry() }
    }
}

/**
 * Uses the team logger when the codeowner is set. The !! means teamTimberLoggers must hold that
 * team. Without a team it falls back to TimberLogger.
 */
private fun codeownerLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_picking_connectivity_trackingimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

/** Schedules the offline session sync worker (kept when one is already pending). */
fun OfflineSessionSyncWorkerApiImpl.sync() {
    SaveReceiptImplAction(this, 1).run()
}
