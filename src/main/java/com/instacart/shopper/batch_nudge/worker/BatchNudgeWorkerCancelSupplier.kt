package com.instacart.shopper.batch_nudge.worker

import io.reactivex.rxjava3.functions.Supplier

/**
 * Cancels the pending pull nudge ("batch_nudge" unique work) when run.
 */
class BatchNudgeWorkerCancelSupplier(private val workerApi: BatchNudgeWorkerApiImpl) : Supplier<Unit> {

    override fun get() {
        workerApi.workManager.cancelUniqueWork("batch_nudge")
    }
}
