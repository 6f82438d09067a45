package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.omega.transitioner.BatchId
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Bound to one batch. The caller supplies the I/O scheduler.
 */
public class ParkingEducationImpl(
    private val batchId: BatchId,
    private val batchRepo: ISBatchRepoApi,
    private val ioScheduler: Scheduler,
    private val factory: ParkingEducationConfigFactory,
) {
    /**
     * Records the parking education as seen for this batch, under the key the work reads back.
     */
    fun onSeen(): Completable =
        batchRepo.setSeenEducation(batchId.value, "parking_instructions")
            .subscribeOn(ioScheduler)
}
