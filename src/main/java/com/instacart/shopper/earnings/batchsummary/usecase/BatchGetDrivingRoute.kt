package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.api.batch.ISBatchRepoApi
import io.reactivex.rxjava3.core.Scheduler

/**
 * Bundles the id, batch repository and IO scheduler this use case needs.
 */
class BatchGetDrivingRoute(
    val id: Long,
    val batchRepo: ISBatchRepoApi,
    val ioScheduler: Scheduler
)
