/*
 * Bundles the collaborators of the start-work flow and starts work from the current Work value.
 * start takes only the first Work emitted by getWork, so later emissions are ignored, and maps it
 * through a new StartWorkStep that carries the optional alternative location id. The result is
 * whatever that step emits: a prompt, a sheet or a launched route.
 */
package com.instacart.shopper.head.to.store.usecase.startwork

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.head.to.store.models.StartWorkData
import com.instacart.shopper.head.to.store.usecase.HeadToStoreAnalyticsImpl
import com.instacart.shopper.head.to.store.usecase.HeadToStoreRouletteImpl
import com.instacart.shopper.head.to.store.usecase.getwork.GetWorkWithOmegaRpc
import com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance.CheckWarehouseLocationComplianceImpl
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.prevent.location.off.lifecycle.observers.PreventLocationOffFstValidatorImpl
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Passes itself to StartWorkStep, which reads the permission context, validator, compliance check,
 * batch repo, job queue, engine, route resolver, analytics and roulette from these public fields.
 */
class StartWorkWithOmegaRpc(
    val getWork: GetWorkWithOmegaRpc,
    val engine: OmegaEngine,
    val routeResolver: OmegaTargetRouteResolverImpl,
    val batchRepo: ISBatchRepoApi,
    val notificationApi: NotificationApiImpl,
    val analytics: HeadToStoreAnalyticsImpl,
    val jobQueue: JobQueue<BaseJob>,
    val ioScheduler: Scheduler,
    val checkWarehouseLocationCompliance: CheckWarehouseLocationComplianceImpl,
    val preventLocationOffBlockingFstValidator: PreventLocationOffFstValidatorImpl,
    val headToStoreRoulette: HeadToStoreRouletteImpl,
) {
    /**
     * Starts the current work once, at the alternative store location when one is given.
     */
    fun start(alternativeWarehouseLocationId: Long?): Observable<StartWorkData> =
        getWork.work().take(1).flatMap(StartWorkStep(alternativeWarehouseLocationId, this))
}
