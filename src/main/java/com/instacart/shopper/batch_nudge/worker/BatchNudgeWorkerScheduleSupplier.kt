package com.instacart.shopper.batch_nudge.worker

import com.instacart.shopper.api.batch.BatchNudgePushData
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import io.reactivex.rxjava3.functions.Supplier

/**
 * Enqueues the pull nudge of this type for the batch when run.
 */
class BatchNudgeWorkerScheduleSupplier(
    private val workerApi: BatchNudgeWorkerApiImpl,
    private val batchId: Long,
    private val type: BatchNudgeType,
    private val push: BatchNudgePushData?,
) : Supplier<Unit> {

    override fun get() {
        workerApi.enqueuePullNudge(batchId, type, push).blockingAwait()
    }
}
