/*
 * Runs one of two side effects chosen by classId, casting target to the type that branch needs. A
 * cast to the wrong type throws ClassCastException.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_connectivity_trackingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.connectivity.tracking.syncworker.OfflineSessionSyncWorker
import com.instacart.shopper.picking.connectivity.tracking.syncworker.OfflineSessionSyncWorkerApiImpl
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.functions.Action

/**
 * Shared action: [classId] 0 tracks the receipt download on a [SaveReceiptImpl],
 * any other value schedules the offline session sync worker on an
 * [OfflineSessionSyncWorkerApiImpl].
 */
class SaveReceiptImplAction(
    val target: Any,
    val classId: Int
) : Action {
    override fun run() {
        when (classId) {
            0 -> {
                val analytics = (target as SaveReceiptImpl).analytics
                analytics.track(
                    AnalyticsEvent("earnings_batch_summary", "download_receipt", properties = emptyMap())
                )
            }
            else -> {
                // When a team code owner is set, its logger must exist in teamTimberLoggers, or
                // the !! throws; otherwise the companion TimberLogger is used.
                val team = Codeowner_sharedshopper_picking_connectivity_trackingimpl.CODEOWNER
                val logger: Logger = if (team != null) {
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger.Companion
                }
                logger.d("[Connectivity Tracking] schedule sync worker")
                // The network constraint holds the sync until connectivity is available. KEEP
                // means that if unique work named "offline_session_sync" is already pending or
                // running, this new request is dropped, so repeated runs never queue duplicates.
                val request = OneTimeWorkRequest.Builder(OfflineSessionSyncWorker::class.java)
                    .setConstraints(networkRequiredConstraint)
                    .build()
                (target as OfflineSessionSyncWorkerApiImpl).workManager
                    .beginUniqueWork("offline_session_sync", ExistingWorkPolicy.KEEP, request)
                    .enqueue()
            }
        }
    }
}
