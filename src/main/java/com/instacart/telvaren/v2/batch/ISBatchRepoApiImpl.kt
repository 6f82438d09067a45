/*
 * Batch repository over a local batch store, a remote batch endpoint and a job queue, exposed as
 * RxJava streams. Reads come from the batch DAO, sometimes joined with client settings or mapped
 * through helper objects that receive this repository to reach its internal members. Local writes
 * are blocking DAO calls wrapped in Completables on the io scheduler. Remote fetches store the
 * fetched batch and then re-read the stored copy, so callers see what the store holds. Batch
 * transitions update the store first and then queue the server call as a job. The terminal and
 * decline paths move deliveries before the batch.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.telvaren.v2.batchassignment.BatchAssignmentRepoApi
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.batch.BatchDaoImpl
import com.instacart.shopper.dao.batch.locationcheck.BatchShoppingLocationCheckDaoImpl
import com.instacart.shopper.dao.setting.BatchSettingsDao
import com.instacart.shopper.dao.setting.BatchSettingsDaoImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISReceiptCheckerApi
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.extractResultData
import com.instacart.shopper.picking.bag.preparation.intro.BatchSettingsUpdateBagsPrepared
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.roulette.RouletteParamUpdater
import com.instacart.shopper.state.flow
import com.instacart.shopper.state.terminalDeliveryState
import com.telvaren.jobs.BaseJob
import com.telvaren.mvi.ISLce
import com.telvaren.jobs.JobQueue
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar

/**
 * The constructor is internal, and the internal properties are there for the helper objects that
 * receive this instance, such as the settings, transition and fetch mappers.
 */
class ISBatchRepoApiImpl internal constructor(
    internal val batchEndpoint: ISBatchEndpoint,
    internal val deliveryRepo: OrderDeliveryApi,
    internal val orderItemsRepo: ISOrderItemsRepoApi,
    private val demoModeApi: DemoModeApi,
    internal val jobQueue: JobQueue<BaseJob>,
    private val trueTime: ISTrueTimeImpl,
    private val batchDao: BatchDaoImpl,
    private val batchShoppingLocationCheckDao: BatchShoppingLocationCheckDaoImpl,
    internal val settings: BatchSettingsDaoImpl,
    private val receiptCheckerApi: ISReceiptCheckerApi.Factory,
    private val rouletteParamUpdater: RouletteParamUpdater,
    private val batchAssignmentRepoLazy: Lazy<BatchAssignmentRepoApi>,
    internal val orderItemsRoulette: OrderItemsRouletteImpl
) : ISBatchRepoApi {
    override fun observeRecentBatches(): Observable<List<ISBatch>> {
        // The cutoff uses the device calendar, not trueTime; a call at 10:00 asks the store for
        // batches since 10:00 the previous day.
        val now = Calendar.getInstance()
        now.add(Calendar.DAY_OF_MONTH, -1)

        // Highest id first, so later readers that take the first element get the largest id in the
        // list they are given.
        return batchDao.recentBatchesStream(now.time)
            .map { batches -> batches.sortedByDescending { it.id } }
    }

    // The stored batch with its deliveries, each emission joined with the batch's client settings
    // and its deliveries' order items and settings.
    override fun batchStream(batchId: Long, emitRecentBatches: Boolean): Observable<ISOptional<ISBatch>> {
        // switchMap drops the settings join still running for an older store emission as soon as a
        // newer one arrives, so stale joins never emit.
        return batchDao.batchWithDeliveriesStream(batchId, emitRecentBatches)
            .switchMap(BatchSettingsSwitch(this, emitRecentBatches))
    }

    override fun batchShoppingLocationChecks(batchId: Long): Observable<List<com.instacart.shopper.data.batch.locationcheck.BatchShoppingLocationCheck>> {
        return batchShoppingLocationCheckDao.batchShoppingLocationChecks(batchId)
    }

    /**
     * Unlike batchStream, this reads the store alone with no settings or order item join.
     * firstOrError fails if the store stream completes without emitting.
     */
    override fun leanBatchOnce(batchId: Long): Single<ISOptional<ISBatch>> {
        return batchDao.batchStream(batchId)
            .firstOrError()
    }

    /**
     * forceFetch only becomes the store's emitRecentBatches flag; no endpoint call happens here.
     */
    override fun batchOnce(batchId: Long, forceFetch: Boolean): Single<ISOptional<ISBatch>> {
        return batchStream(
            batchId = batchId,
            emitRecentBatches = forceFetch
        ).firstOrError()
    }

    /**
     * Takes one snapshot of the recent list rather than following it, then maps it through
     * NonTerminalBatches.
     */
    override fun currentActiveBatches(): Single<List<ISBatch>> {
        return observeRecentBatches()
            .firstOrError()
            .map(NonTerminalBatches)
    }

    /**
     * An empty active list gives an empty Maybe rather than an error.
     */
    override fun currentActiveBatch(): Maybe<ISBatch> {
        return currentActiveBatches()
            .flatMapMaybe { batches ->
                batches.firstOrNull()
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
    }

    override fun leanBatchesByDeliveryId(deliveryId: Long): Observable<List<ISBatch>> {
        return batchDao.leanBatchesByDeliveryId(deliveryId)
    }

    /**
     * The id goes in as the upstream value and is also given to LoadEarningsSettings.
     */
    override fun getUpdatedEarnings(batchId: Long): Maybe<*> {
        // Errors are logged and turn into an empty result.
        return Maybe.just(batchId)
            .flatMap(LoadEarningsSettings(this, batchId))
            .doOnError { TimberLogger.w(it) }
            .onErrorComplete()
    }

    /**
     * The DAO call blocks, so it runs on the io scheduler and only when subscribed.
     */
    override fun inactivateStaleBatches(driverId: Long, batchIds: List<Long>): Completable {
        return Completable
            .fromAction { batchDao.inactivateStaleBatches(driverId, batchIds) }
            .subscribeOn(Schedulers.io())
    }

    override fun updateGoalTime(time: Int, batchId: Long): Completable {
        return Completable
            .fromAction { batchDao.updateGoalTime(time, batchId) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the stored client settings, maps them through BatchSettingsOrDefault, then hands them
     * to BatchSettingsUpdater with the id and body to write.
     */
    override fun updateBatchSetting(batchId: Long, body: BatchSettingsUpdateBagsPrepared): Completable {
        return settings
            .forId(batchId)
            .get(BatchSettingsDao.CLIENT_SETTINGS)
            .map(BatchSettingsOrDefault)
            .flatMapCompletable(BatchSettingsUpdater(this, batchId, body))
    }

    /**
     * Same read-map-write shape as updateBatchSetting, with the zone id given to the order id
     * checker.
     */
    override fun updateBalanceOnHandPromptShow(batchId: Long, zoneId: Long): Completable {
        return settings
            .forId(batchId)
            .get(BatchSettingsDao.CLIENT_SETTINGS)
            .map(BalanceOnHandPromptSettings)
            .flatMapCompletable(BohPromptOrderIdChecker(zoneId, this, batchId))
    }

    override fun hasShownBohPrompt(batchId: Long, zoneId: Long): Single<Boolean> {
        // A missing batch or any error counts as shown.
        return batchStream(
            batchId = batchId,
            emitRecentBatches = false
        ).firstOrError()
            .map(BohPromptShownChecker(zoneId))
            .onErrorReturn { true }
    }

    /**
     * Steps run in order and stop at the first error: the whole batch is stored, then every
     * delivery workflow is updated concurrently through merge, then the batch workflow is written.
     * An empty delivery list merges to an immediate completion.
     */
    override fun updateForDemo(batch: ISBatch): Completable {
        return updateLocally(batch)
            .andThen(
                batch.orderDeliveries.map { delivery ->
                    deliveryRepo.updateWorkflow(delivery, batch.workflow)
                }.let { Completable.merge(it) }
            )
            .andThen(
                Completable
                    .fromAction { batchDao.updateWorkflow(batch.workflow, batch.id) }
                    .subscribeOn(Schedulers.io())
            )
    }

    override fun updateForAssignment(batch: ISBatch): Completable {
        return batchDao.insertForAssignment(batch)
    }

    override fun updateLocally(batch: ISBatch): Completable {
        // Completable.create turns an exception thrown by the DAO into an error signal, and
        // completes only after the write returns.
        return Completable.create { emitter ->
            batchDao.updateLocally(batch)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun updateWarehouseLocation(
        batch: ISBatch,
        warehouseLocation: ISWarehouseLocation?,
        orderDeliveryIds: List<*>?,
        attributes: Map<String, Any?>
    ): Completable {
        // A null location skips the local write but still sends the patch.
        return Completable.fromAction { warehouseLocation?.let { batchDao.updateWarehouseLocation(it, batch.id) } }
            .subscribeOn(Schedulers.io())
            .andThen(
                Completable.defer {
                    // Copies the caller's map, so the added keys never leak into it; the body is
                    // built at subscription because of defer.
                    val body = HashMap<String, Any?>(attributes)
                    // These keys are added only for non-null values and replace any same-named
                    // keys from attributes.
                    warehouseLocation?.let { body["warehouse_location_id"] = it.id }
                    orderDeliveryIds?.let { body["order_delivery_ids"] = it }
                    // Errors from the patch or the roulette update complete quietly, but an error
                    // from the local write above still fails the whole Completable, since
                    // onErrorComplete sits inside defer.
                    patchBatch(batch.id, body)
                        .ignoreElements()
                        .andThen(
                            rouletteParamUpdater.setOnBatchParams(batch.id, batch.warehouse?.id, warehouseLocation?.id)
                        )
                        .onErrorComplete()
                }
            )
    }

    /**
     * The Lazy is resolved on each call.
     */
    override fun clearAllAssignments(): Completable = batchAssignmentRepoLazy.get().clearAllAssignments()

    override fun fetchBatchWithOrderDeliveriesAndUpdateLocally(
        batchId: Long
    ): Single<ISBatch> = fetchLeanBatch(batchId, mapOf("embed" to "order_deliveries"))
        .flatMap { batch ->
            batchDao.updateLocally(batch)
            // The store write runs synchronously in this flatMap on the fetch's thread. If the
            // re-read finds nothing, the fetched batch is returned instead.
            leanBatchOnce(batch.id)
                .map { optionalBatch ->
                    optionalBatch.orNull() ?: batch
                }
        }

    override fun insertBatchShoppingLocationCheck(batchId: Long, locationId: Long): Completable {
        return Completable
            .fromAction { batchShoppingLocationCheckDao.insertOrUpdate(batchId, locationId) }
            .subscribeOn(Schedulers.io())
    }

    // The stored batch takes the target workflow locally first; the server update is queued as a
    // job.
    override fun transitionBatch(batch: ISBatch, workflow: ISWorkflow): Single<ISBatch> {
        // The stored copy is read once, updated with the target workflow, given a workflow write,
        // and only then turned into a queued job.
        return batchDao.batchStream(batch.id)
            .firstOrError()
            .map(TransitionBatchExtractor)
            .doOnSuccess(TransitionBatchUpdate(batch, workflow, this))
            .flatMap(TransitionBatchWorkflowUpdate(this, workflow))
            .flatMap(TransitionBatchQueueJob(this))
    }

    /**
     * The target state is the last step of the batch type's flow, stamped with trueTime.
     */
    override fun transitionBatchToTerminalState(batch: ISBatch): Completable {
        return transitionBatch(
            batch = batch,
            workflow = ISWorkflow(trueTime, batch.batchType.flow.last().workflowState)
        ).ignoreElement()
    }

    override fun transitionBatchAndDeliveriesToTerminalState(batch: ISBatch): Completable {
        val batchWorkflow = ISWorkflow(trueTime, batch.batchType.flow.last().workflowState)
        val deliveryState = batch.batchType.terminalDeliveryState()
        // Each delivery gets the batch type's terminal delivery state rather than the batch's
        // state.
        val deliveryTransitions = batch.orderDeliveries.map {
            deliveryRepo.transitionDelivery(
                it,
                ISWorkflow(
                    trueTime,
                    deliveryState
                )
            )
        }
        // concat moves deliveries one at a time, in list order; if any fails, the batch itself is
        // not transitioned.
        return Completable.concat(deliveryTransitions)
            .andThen(transitionBatch(batch, batchWorkflow))
            .ignoreElement()
    }

    /**
     * The server creates the batch, the result is inserted without overwriting an existing row,
     * and the row is read back by the id the insert returns.
     */
    override fun createBatch(
        batchId: Long,
        type: ISBatchType,
        batchState: ISWorkflowState
    ): Single<ISBatch> = batchEndpoint.createBatch(
        mapOf(
            "order_delivery_id" to batchId,
            "workflow_state" to batchState.name,
            "batch_type" to type.name
        )
    ).dataOrError()
        .flatMap { batch -> batchDao.insertBatches(listOf(batch), overwrite = false) }
        .flatMap { storedId ->
            batchDao.batchStream(storedId).firstOrError().map { it.value() }
        }.subscribeOn(Schedulers.io())

    override fun createRunnerToDriverBatch(batchId: Long): Completable {
        return batchEndpoint.createRunnerToDriverBatch(
            mapOf(
                "delivery_only_batch_id" to batchId,
                "batch_type" to ISBatchType.runner_driver
            )
        )
            .flatMapCompletable {
                // A response can succeed at transport level yet carry an error in its result data;
                // that error is surfaced as a failed Completable.
                it.extractResultData().throwable?.let { error -> Completable.error(error) }
                    ?: Completable.complete()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Local assignments are cleared only after the server unassign succeeds; defer delays
     * resolving the Lazy until then.
     */
    override fun unassignBatch(batchId: Long): Completable {
        return batchEndpoint.unassignBatch(batchId)
            .andThen(Completable.defer { clearAllAssignments() })
    }

    override fun setSeenEducation(batchId: Long, viewId: String): Completable {
        // Stored client settings are mapped through DefaultClientSettings, and AddSeenEducation
        // receives the view id to record.
        return settings
            .forId(batchId)
            .get(BatchSettingsDao.CLIENT_SETTINGS)
            .map(DefaultClientSettings)
            .flatMapCompletable(AddSeenEducation(viewId, this, batchId))
    }

    /**
     * A null metrics map is sent as empty, and no demo order id is passed, unlike
     * sendFetchBatchAndOrderItemsRequest.
     */
    override fun fetchLeanBatch(batchId: Long, metricsData: Map<String, String>?): Single<ISBatch> =
        batchEndpoint.fetchLeanBatch(batchId, metricsData ?: emptyMap(), null).dataOrError()

    override fun fetchLeanBatchUpdatingLocally(batchId: Long): Single<ISBatch> {
        return fetchLeanBatch(batchId, emptyMap())
            .flatMap {
                // As in fetchBatchWithOrderDeliveriesAndUpdateLocally, the stored copy wins and
                // the fetched batch is only a fallback when the store returns nothing.
                batchDao.updateLocally(it)
                leanBatchOnce(batchId)
                    .map { optionalBatch ->
                        optionalBatch.orNull() ?: it
                    }
            }
    }

    override fun getDriverBatches(senseLocation: Boolean?): Observable<*> {
        val params = mutableMapOf<String, Any>()
        // The active filter is sent only when senseLocation is non-null, so null asks for all
        // batches without a filter.
        senseLocation?.let { params["filters[active]"] = it }

        // The stream emits Loading first, then Content with the driver's batches. Errors become
        // Error instead of terminating the stream.
        return batchEndpoint.getDriverBatches(params)
            .dataOrError()
            .map<ISLce<List<ISBatch>>> { dashboard -> ISLce.Content(dashboard.batches.orEmpty()) }
            .startWithItem(ISLce.Loading())
            .doOnError { TimberLogger.w(it) }
            .onErrorReturn { ISLce.Error(throwable = it) }
    }

    override fun updateWorkflow(batchId: Long, workflow: ISWorkflow): Completable {
        return Completable
            .fromAction { batchDao.updateWorkflow(workflow, batchId) }
            .subscribeOn(Schedulers.io())
    }

    override fun declineBatch(batchId: Long, type: BatchDeclineBtn.Type): Completable {
        // forceFetch true here means the store stream is read with emitRecentBatches on.
        return batchOnce(batchId, true)
            .flatMapCompletable { optUiBatch ->
                optUiBatch.orNull()?.let { uiBatch ->
                    if (uiBatch.workflow.state == ISWorkflowState.completed) {
                        // Throwing inside flatMapCompletable is turned into an error on the
                        // returned Completable.
                        throw IllegalStateException(
                            "Cannot decline batch in COMPLETE state"
                        )
                    }
                    // Any non-completed batch, whatever its state, is driven with its deliveries
                    // to the terminal states.
                    transitionBatchAndDeliveriesToTerminalState(uiBatch)
                } ?: Completable.error(RuntimeException("Could not find batch to cancel"))
            }
    }

    /**
     * The request is retried through retryExponential(3) before the path is mapped, so a failed
     * fetch is repeated before the error reaches the caller.
     */
    override fun drivingRoute(batchId: Long): Single<List<LatLng>> {
        return batchEndpoint
            .getBatchDrivingRoute(batchId)
            .dataOrError()
            .retryExponential(3)
            // Each path point is a [latitude, longitude] pair.
            .map { route -> route.path.map { LatLng(it[0], it[1]) } }
    }

    /**
     * Only the first active batch is considered; with no active batch the stream emits one empty
     * ISResultData.
     */
    override fun fetchBatch(forceRemoteFetch: Boolean): Observable<ISResultData<ISBatch>> {
        return currentActiveBatch()
            .flatMapSingle { batch ->
                if (forceRemoteFetch) {
                    sendFetchBatchAndOrderItemsRequest(batch.id, forceRemoteFetch = true)
                } else {
                    // Without forceRemoteFetch the stored active batch is wrapped as is, with no
                    // order item fetch.
                    Single.just(ISResultData(data = batch))
                }
            }
            .defaultIfEmpty(ISResultData())
            .toObservable()
    }

    override fun removeBypassCanceledDeliveries(batchId: Long): Completable {
        // Reads the stored batch once, extracts it with BypassBatchExtractor, and hands it to
        // CanceledDeliveriesRemover.
        return batchDao.batchStream(batchId)
            .firstOrError()
            .map(BypassBatchExtractor)
            .flatMapCompletable(CanceledDeliveriesRemover(this, batchId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun patchBatch(batchId: Long, body: HashMap<String, Any?>): Flowable<*> {
        // The cast is unchecked, so the map reaches the endpoint as is, null values included.
        return batchEndpoint.patchBatch(batchId, body as Map<String, Any>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun postBatchStateTransition(batchId: Long, body: HashMap<String, Any?>): Flowable<*> {
        // The body is cast to string values without checking its entries at runtime.
        return batchEndpoint.postBatchStateTransition(batchId, body as Map<String, String>)
    }

    /**
     * The stored batch is used unless [forceRemoteFetch] is set or it is missing or thin; then
     * the batch is fetched with its deliveries and stored. The order items are fetched and stored
     * after, and the batch result is emitted.
     */
    override fun sendFetchBatchAndOrderItemsRequest(
        batchId: Long,
        ignoreLock: Boolean,
        forceRemoteFetch: Boolean,
        skipOrderItemFetch: Boolean
    ): Single<ISResultData<ISBatch>> {
        // The demo order id is sent only in demo mode; otherwise the endpoint gets null.
        val demoOrderId = if (demoModeApi.isDemoMode) demoModeApi.demoOrderId.toString() else null
        val params = mutableMapOf<String, Any>("embed" to "order_deliveries")
        // The ignore_lock parameter is sent only when true; false leaves it out.
        if (ignoreLock) params["ignore_lock"] = true
        // defer keeps the endpoint call from starting until this branch is actually subscribed, so
        // the cached path makes no request.
        val remoteFetch = Single.defer { batchEndpoint.fetchLeanBatch(batchId, params, demoOrderId) }
            .flatMap(UpdateLocalBatchThenEmit(this))
        val batchResult = if (forceRemoteFetch) {
            remoteFetch
        } else {
            leanBatchOnce(batchId).flatMap { stored ->
                if (stored.isPresent() && !stored.value().isThin) {
                    Single.just(FetchBatchResultMapper.apply(stored))
                } else {
                    remoteFetch
                }
            }
        }
        // Order items are handled after either path, and the whole chain is subscribed on the io
        // scheduler.
        return batchResult
            .flatMap(OrderItemsThenResponse(skipOrderItemFetch, this, demoOrderId))
            .subscribeOn(Schedulers.io())
    }
}
