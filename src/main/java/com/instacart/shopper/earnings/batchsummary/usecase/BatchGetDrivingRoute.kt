package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.api.batch.ISBatchRepoApi
import io.reactivex.rxjava3.core.Scheduler
import com.instacart.shopper.earnings.batchsummary.data.DrivingRoute
import io.reactivex.rxjava3.core.Single

/**
 * Bundles the id, batch repository and IO scheduler this use case needs.
 */
class BatchGetDrivingRoute(
    val id: Long,
    val batchRepo: ISBatchRepoApi,
    val ioScheduler: Scheduler
) {
    /**
     * The batch's driving route, read on the IO scheduler and drawn as one line.
     */
    fun drivingRoute(): Single<DrivingRoute> =
        batchRepo.drivingRoute(id)
            .subscribeOn(ioScheduler)
            .map(DrivingRouteMapper)
}
