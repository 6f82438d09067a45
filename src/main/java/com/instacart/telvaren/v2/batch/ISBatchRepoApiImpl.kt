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
import com.instacart.shopper.picking.bag.preparation.intro.BatchSettingsUpdateBagsPrepared
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.roulette.RouletteParamUpdater
import com.instacart.shopper.state.flow
import com.instacart.shopper.state.terminalDeliveryState
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar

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
        // "Recent" is one calendar day back from the current local time. For example, a call at
        // 10:00 includes batches from 10:00 the previous day.
        val now = Calendar.getInstance()
        now.add(Calendar.DAY_OF_MONTH, -1)

        // Highest id first, so currentActiveBatch picks the non-complete batch with the highest
        // id.
        return batchDao.recentBatchesStream(now.time)
            .map { batches -> batches.sortedByDescending { it.id } }
    }

    override fun batchStream(batchId: Long, emitRecentBatches: Boolean): Observable<ISOptional<ISBatch>> {
        return batchDao.batchWithDeliveriesStream(batchId, emitRecentBatches)
            .withOrderItemsAndSettings(emitRecentBatches)
    }

    // Attaches the order items and the locally stored batch settings to every emitted batch
    private fun Observable<ISOptional<ISBatch>>.withOrderItemsAndSettings(
        emitRecentBatches: Boolean
    ): Observable<ISOptional<ISBatch>> = switchMap { optionalBatch ->
        val batch = optionalBatch.orNull()
            ?: return@switchMap Observable.just(optionalBatch)
        // With emitRecentBatches false only the first settings value is used, so later settings
        // writes do not re-emit the batch.
        val batchSettings = batchDao.batchSettingOptional(batch.id)
            .let { if (emitRecentBatches) it else it.take(1) }
        // combineLatest emits nothing until both the order items stream and the settings stream
        // have emitted at least once.
        Observable.combineLatest(
            orderItemsRepo.orderItems(batch.orderDeliveries.map { it.id }),
            batchSettings
        ) { items, settings ->
            val uiBatch = batch.copy(
                orderDeliveries = batch.orderDeliveries.map { delivery ->
                    delivery.withOrders(items.filter { it.orderDeliveryId == delivery.id })
                }
            )
            // When no settings row exists the batch is emitted with its order items but without
            // any of the settings-derived fields.
            ISOptional.of(
                settings.orNull()?.run {
                    // The alternative work batch id is dropped once that work is accepted. Null
                    // flags for runner driver and imagine settings become false.
                    uiBatch.copy(
                        alternativeWorkBatchId = alternativeWorkBatchId
                            ?.takeUnless { isAlternativeWorkAccepted == true },
                        numTimesBohShown = numTimesBohShown,
                        userBatchTags = batchTags,
                        hasShownBalanceOnHandPrompt = hasShownBohPrompt,
                        totalPlasticBags = totalPlasticBags,
                        totalReusableBags = totalReusableBags,
                        commerceDeliveryZone = commerceDeliveryZone,
                        storeId = storeId,
                        canceledOrderDeliveryIds = canceledOrderDeliveries.mapNotNull { it.orderDeliveryHumanId },
                        deliveryHumanIdsPickingComplete = deliveryHumanIdsPickingComplete,
                        skipPostCheckoutScreens = uiBatch.skipPostCheckoutScreens || RunnerToDriver.isPureV2BatchType(
                            uiBatch.batchType
                        ),
                        isRunnerDriver = isRunnerDriver == true,
                        totalReturnBags = totalReturnBags,
                        isMandatoryReturnBagsCheck = isMandatoryReturnBagsCheck,
                        isInstacartCash = isInstacartCash,
                        isReceiptElectronicTagging = isReceiptElectronicTagging,
                        isMfpEnabled = isMfpEnabled,
                        isElectronicTaggingPromptEnabled = isElectronicTaggingPromptEnabled,
                        isElectronicTaggingEducationEnabled = isElectronicTaggingEducationEnabled,
                        useImagineSettings = useImagineSettings == true,
                        userResponsibilities = userResponsibilities,
                    )
                } ?: uiBatch
            )
        }
    }

    override fun batchShoppingLocationChecks(batchId: Long): Observable<List<ISBatchShoppingLocationCheck>> {
        return batchShoppingLocationCheckDao.batchShoppingLocationChecks(batchId)
    }

    /**
     * Emits the stored batch as-is, without order items or settings attached.
     */
    override fun leanBatchOnce(batchId: Long): Single<ISOptional<ISBatch>> {
        return batchDao.batchStream(batchId)
            .firstOrError()
    }

    override fun batchOnce(batchId: Long, forceFetch: Boolean): Single<ISOptional<ISBatch>> {
        // forceFetch keeps the settings stream live, but only the first combined emission is used.
        return batchStream(
            batchId = batchId,
            emitRecentBatches = forceFetch
        ).firstOrError()
    }

    /**
     * Uses a single snapshot of recent batches and does not keep observing.
     */
    override fun currentActiveBatches(): Single<List<ISBatch>> {
        return observeRecentBatches()
            .firstOrError()
            .map { batches -> batches.filter { !it.workflowState.isComplete } }
    }

    override fun currentActiveBatch(): Maybe<ISCurrentBatch> {
        return currentActiveBatches()
            .flatMapMaybe { batches ->
                batches.firstOrNull()
                    ?.let { Maybe.just(ISCurrentBatch(it)) }
                    ?: Maybe.empty()
            }
    }

    override fun leanBatchesByDeliveryId(deliveryId: Long): Observable<List<ISBatch>> {
        return batchDao.leanBatchesByDeliveryId(deliveryId)
    }

    override fun getUpdatedEarnings(deliveryId: Long): Maybe<BatchUiEarnings> {
        // Ids of zero or below complete empty without any request. Errors are logged and also turn
        // into an empty result.
        return Maybe.just(deliveryId)
            .filter { deliveryId > 0 }
            .flatMap {
                batchAssignmentRepoLazy.get().batchDetails(deliveryId)
                    .flatMap { batchAssignmentRepoLazy.get().fetchAndStoreBatchUiEarnings(it) }
            }
            .doOnError { TimberLogger.w(it) }
            .onErrorComplete()
    }

    override fun inactivateStaleBatches(batchId: Long, staleBatches: List<ISBatch>): Completable {
        val staleBatchIds = staleBatches.map { it.id }
        return Completable
            .fromAction { batchDao.inactivateStaleBatches(batchId, staleBatchIds) }
            .subscribeOn(Schedulers.io())
    }

    override fun updateGoalTime(batchId: Int, seconds: Long): Completable {
        return Completable
            .fromAction { batchDao.updateGoalTime(batchId, seconds) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * isPersisted tells the settings insert whether a client settings row already exists for this
     * batch.
     */
    override fun updateBatchSetting(batchId: Long, setting: BatchSettingsUpdateBagsPrepared): Completable {
        return settings
            .forId(batchId)
            .get(BatchSettingsDao.CLIENT_SETTINGS)
            .map { it.isPresent() }
            .flatMapCompletable { isPersisted ->
                batchDao.insertBatchSettings(
                    listOf(
                        ISBatchSettings(
                            isPersisted,
                            batchId,
                            userResponsibilities = setting.plasticRunnerResponsibility,
                            totalPlasticBags = setting.plasticBags
                        )
                    )
                )
                // The insert runs synchronously inside this lambda on the subscribing thread. A
                // thrown failure becomes an error of the returned Completable.
                Completable.complete()
            }
    }

    override fun updateBalanceOnHandPromptShow(batchId: Long, balanceOnHand: Long): Completable {
        return settings
            .forId(batchId)
            .get(BatchSettingsDao.CLIENT_SETTINGS)
            .map { it.isPresent() to it.orNull()?.plasticRunnerResponsibility }
            .flatMapCompletable { (isPersisted, plasticRunnerResponsibility) ->
                val batchSettings = ISBatchSettings(
                    isPersisted,
                    batchId,
                    plasticRunnerResponsibility = plasticRunnerResponsibility,
                    balanceOnHandPromptShownAtMillis = balanceOnHand
                )
                // balanceOnHand is stored as the prompt-shown time in millis. hasShownBohPrompt
                // compares it against a threshold.
                batchDao.insertBatchSettings(listOf(batchSettings))
                Completable.complete()
            }
    }

    override fun hasShownBohPrompt(
        batchId: Long,
        balanceOnHandPromptThresholdMillis: Long
    ): Single<Boolean> {
        // The prompt counts as shown unless the stored shown-at time is earlier than the
        // threshold. For example, shown at 5000 with a threshold of 6000 gives -1, so false. A
        // missing batch, a missing timestamp or any error all yield true.
        return batchStream(
            batchId = batchId,
            emitRecentBatches = true
        ).firstOrError()
            .map { optionalBatch ->
                return@map optionalBatch.orNull()
                    ?.balanceOnHandPromptShownAtMillis?.compareTo(
                        balanceOnHandPromptThresholdMillis
                    )
                    ?.let { return@let it != -1 }
                    ?: true
            }
            .onErrorReturn { true }
    }

    /**
     * Order matters here. The batch is stored first, then all delivery workflows update in
     * parallel, then the stored batch workflow is updated.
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
        return Completable.create { emitter ->
            batchDao.updateLocally(batch)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun updateWarehouseLocation(
        batch: ISBatch,
        location: ISWarehouseLocation,
        batchTagUpis: List<String>,
        batchTagValues: Map<String, String>
    ): Completable {
        // The local warehouse location is written before the server patch. The deferred block
        // builds the request only after that write completes.
        return Completable.fromAction { batchDao.updateWarehouseLocation(location, batch.id) }
            .subscribeOn(Schedulers.io())
            .andThen(
                Completable.defer {
                    val updateLocation = ISDriverUpdateLocation(
                        batchTagIds = batchTagUpis,
                        batchTagValues = batchTagValues,
                        warehouseLocationId = location.id
                    )
                    batchEndpoint.unmanagedPatchBatch(batch.id, updateLocation)
                        .mapToErrorOrData()
                        .doOnSuccess { optional ->
                            batchDao.insertBatches(optional.asSingleList(), overwrite = false)
                            // Roulette params are updated and broadcast only when the patch
                            // returns a result.
                            rouletteParamUpdater.onActionTaken()
                            rouletteParamUpdater.broadcastParams()
                        }
                        .ignoreElement()
                        .ignoreOnError()
                }
            )
    }

    override fun clearAllAssignments(): Completable = batchAssignmentRepoLazy.get().clearAllAssignments()

    override fun fetchBatchWithOrderDeliveriesAndUpdateLocally(
        batchId: Long
    ): Single<ISBatch> = fetchLeanBatch(batchId, mapOf("embed" to "order_deliveries"))
        .dataOrError()
        .flatMap { batch ->
            batchDao.updateLocally(batch)
            // Re-reads from storage so the result carries the locally merged fields. It falls back
            // to the fetched batch when the read finds nothing.
            leanBatchOnce(batch.id)
                .map { optionalBatch ->
                    optionalBatch.orNull() ?: batch
                }
        }

    override fun insertBatchShoppingLocationCheck(batchId: Long, orderDeliveryId: Long): Completable {
        return Completable
            .fromAction { batchShoppingLocationCheckDao.insertOrUpdate(batchId, orderDeliveryId) }
            .subscribeOn(Schedulers.io())
    }

    override fun transitionBatch(batch: ISBatch, toWorkflow: ISWorkflow): Single<ISBatch> {
        return batchStream(
            batchId = batch.id,
            emitRecentBatches = true
        )
            .firstOrError()
            .map { it.get() }
            .doOnSuccess {
                // The from-state comes from the batch passed in, not from the batch just re-read
                // from storage.
                val fromState = batch.workflowState
                val toState = toWorkflow.workflowState
                trackEvent { postV2BatchWorkflowTransitionEvent(context, fromState, toState) }
            }
            .flatMap { currentBatch ->
                batchEndpoint.createWorkflowTransition(currentBatch.id, mapOf("workflow_state" to toWorkflow.workflowState.name, "x-api-version" to "1.2"))
                    .withErrorZipping()
                    .map { optionalBatch -> optionalBatch.orNull() ?: currentBatch.copy(workflow = toWorkflow) }
            }
            .flatMap { updatedBatch ->
                batchDao.updateLocally(updatedBatch)
                // The receipt check runs only after the updated batch has been written locally.
                receiptCheckerApi.performCheck(
                    ISReceiptCheckOrigin.TransitionBatch(batch = updatedBatch, workflow = updatedBatch.workflow)
                )
            }
    }

    override fun transitionBatchToTerminalState(batch: ISBatch): Completable {
        return transitionBatch(
            batch = batch,
            toWorkflow = ISWorkflow(trueTime, batch.batchType.flow.last().workflowState)
        ).ignoreElement()
    }

    override fun transitionBatchAndDeliveriesToTerminalState(batch: ISBatch): Completable {
        val batchWorkflow = ISWorkflow(trueTime, batch.batchType.flow.last().workflowState)
        val deliveryState = batch.batchType.terminalDeliveryState()
        val deliveryTransitions = batch.orderDeliveries.map {
            deliveryRepo.transitionDelivery(
                it,
                ISWorkflow(
                    trueTime,
                    deliveryState
                )
            )
        }
        // Deliveries transition one after another. The batch transitions only after all of them
        // succeed, so a failed delivery leaves the batch in its current state.
        return Completable.concat(deliveryTransitions)
            .andThen(transitionBatch(batch, batchWorkflow))
            .ignoreElement()
    }

    override fun createBatch(
        orderDeliveryId: Long,
        batchType: ISBatchType,
        workflowState: ISWorkflowState
    ): Single<ISBatch> = batchEndpoint.createBatch(
        mapOf(
            "order_delivery_id" to orderDeliveryId,
            "workflow_state" to workflowState.name,
            "batch_type" to batchType.name
        )
    ).dataOrError()
        .flatMap { batch -> batchDao.insertBatches(listOf(batch), overwrite = false) }
        .flatMap { batchId ->
            batchDao.batchStream(batchId).firstOrError().map { it.get() }
        }.subscribeOn(Schedulers.io())

    override fun createRunnerToDriverBatch(orderDeliveryId: Long): Completable {
        return batchEndpoint.createRunnerToDriverBatch(
            mapOf(
                "delivery_only_batch_id" to orderDeliveryId,
                "batch_type" to ISBatchType.runner_driver
            )
        )
            .flatMapCompletable {
                // A server error result fails the Completable. Any data result just completes it.
                when (val result = it.mapToErrorOrData()) {
                    is ErrorResult.Error -> Completable.error(result.throwable)
                    is ErrorResult.Data -> Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun unassignBatch(batchId: Long): Completable {
        // Local assignments are cleared only after the server unassign completes. Deferring also
        // postpones resolving the lazy assignment repo until then.
        return batchEndpoint.unassignBatch(batchId)
            .andThen(Completable.defer { clearAllAssignments() })
    }

    override fun setSeenEducation(batchId: Long, categoryId: String): Completable {
        return settings
            .forId(batchId)
            .get(BatchSettingsDao.CLIENT_SETTINGS)
            .map { it.get() }
            .flatMapCompletable {
                val map = it.editEducationalLog()
                    .putHasEducationSeen(categoryId, true)
                    .build()

                // Only the fields listed here are written with the updated educational log.
                ISBatchSettings(
                    isPersisted = true,
                    batchId = batchId,
                    educationalLog = map,
                    userResponsibilities = it.plasticRunnerResponsibility,
                    totalPlasticBags = it.totalPlasticBags,
                    totalReusableBags = it.totalReusableBags,
                    commerceDeliveryZone = it.commerceDeliveryZone,
                    storeId = it.storeId
                ).let { batchSetting ->
                    batchDao.insertBatchSettings(listOf(batchSetting))
                    Completable.complete()
                }
            }
    }

    override fun fetchLeanBatch(batchId: Long, params: Map<String, Any>) =
        batchEndpoint.fetchLeanBatch(batchId, params, null)

    override fun fetchLeanBatchUpdatingLocally(batchId: Long): Single<ISBatch> {
        return fetchLeanBatch(batchId, emptyMap())
            .flatMap {
                batchDao.updateLocally(it)
                // Falls back to the fetched batch if the local re-read is empty.
                leanBatchOnce(batchId)
                    .map { optionalBatch ->
                        optionalBatch.orNull() ?: it
                    }
            }
    }

    override fun getDriverBatches(hasTransientDeliveries: Boolean?): Observable<DataResult<List<ISUserBatch>>> {
        //Get the batches from the API and return them
        val params = mutableMapOf<String, Any>()
        // The active filter is sent only when a value is given. A null value leaves it unfiltered.
        hasTransientDeliveries?.let { params["filters[active]"] = hasTransientDeliveries }

        // The stream emits Loading first, then Data with the V1 batches sorted by
        // ISUserBatchComparator, or an empty list. Errors become DataResult.Error instead of
        // terminating the stream with an error.
        return batchEndpoint.getDriverBatches(params)
            .withErrorZipping()
            .doOnNext { result -> result.exceptionOrNull()?.let { TimberLogger.w(it) } }
            .flatMap { result ->
                result.getOrNull()
                    ?.filter { ISBatchType.isV1BatchType(it.batchType) }
                    ?.map { userBatch ->
                        deliveryRepo.getLeanStreamByBatchId(userBatch.id)
                            .map { deliveries ->
                                userBatch.copy(orderDeliveries = deliveries)
                            }.firstOrError()
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { batches ->
                        Single.zip(batches) { batchArr ->
                            batchArr.map { it as ISUserBatch }.sortedWith(ISUserBatchComparator())
                        }.toObservable()
                    }
                    ?: Observable.just(listOf<ISUserBatch>())
            }
            .map { DataResult.Data(it) }
            .let { Observable.concatArray(DataResult.Loading().let(Observable::just), it) }
            .onErrorReturn { DataResult.Error(it) }
    }

    override fun updateWorkflow(batchId: Long, workflow: ISWorkflow): Completable {
        return Completable
            .fromAction { batchDao.updateWorkflow(workflow, batchId) }
            .subscribeOn(Schedulers.io())
    }

    override fun declineBatch(batchId: Long, source: BatchDeclineBtn.Type): Completable {
        return batchOnce(batchId, true)
            .flatMapCompletable { optUiBatch ->
                optUiBatch.orNull()?.let { uiBatch ->
                    val toWorkflowStateBatch = when (uiBatch.batchType.flow.last().workflowState) {
                        ISWorkflowState.red_card -> ISWorkflowState.unassigned

                        ISWorkflowState.complete ->
                            throw IllegalStateException(
                                "Cannot decline batch in COMPLETE state"
                            )

                        else -> ISWorkflowState.declined
                    }

                    // The computed target state is only reported in this event. The transition
                    // below moves the batch to its flow's last state. It is deferred so it starts
                    // only after the event completes.
                    trackEvent {
                        postExperienceBatchDeclineEvent(
                            model = DeclineBatchEventModel(
                                batchId = uiBatch.id,
                                source = source,
                                toWorkflowState = toWorkflowStateBatch
                            )
                        )
                    }.andThen(Completable.defer { transitionBatchAndDeliveriesToTerminalState(uiBatch) })
                } ?: Completable.error(RuntimeException("Could not find batch to cancel"))
            }
    }

    override fun drivingRoute(batchId: Long): Single<ISDrivingRoute> {
        return batchEndpoint
            .getBatchDrivingRoute(batchId)
            .map {
                // A missing electronic tagging endpoint fails the request, and that error goes
                // through retryExponential(3) like a network error.
                ISDrivingRoute(requireNotNull(it.electronicTaggingEndpoint))
            }
            .retryExponential(3)
    }

    override fun removeBypassCanceledDeliveries(batchId: Long): Completable {
        return batchOnce(batchId, true)
            .doOnSuccess { optional -> checkNotNull(optional.orNull()) }
            .map { optional ->
                val batch = requireNotNull(optional.orNull())
                batch.orderDeliveries.filter { it.workflowState == ISWorkflowState.canceled }
            }
            .flatMapCompletable {
                // There is no subscribeOn, so the delete runs on the thread that delivers the
                // batch.
                Completable.fromAction {
                    batchDao.removeBypassCanceledDeliveries(batchId, it)
                }
            }
    }

    override fun patchBatch(batchId: Long, fields: HashMap<String, Any>): Flowable<ISTempErrorOrObject> {
        return batchEndpoint.patchBatch(batchId, fields)
    }

    override fun postBatchStateTransition(batchId: Long, fields: HashMap<String, Any>): Flowable<ISTempErrorOrObject> {
        return batchEndpoint.postBatchStateTransition(batchId, fields)
    }

    override fun sendFetchBatchAndOrderItemsRequest(batchId: Long, traceId: String?, shouldUpdateFirst: Boolean): Single<List<ISOrderItem>> {
        // Deferred so the trace and the batch source are created per subscription.
        return Single.defer {
            val trace = traceId?.let { Trace(it) }

            // With shouldUpdateFirst the batch always comes from the network. Otherwise the stored
            // batch is used, and the network is used only when none is stored.
            val batchStream = if (shouldUpdateFirst) {
                fetchBatchWithOrderDeliveriesAndUpdateLocally(batchId)
            } else {
                batchStream(batchId = batchId, emitRecentBatches = false).firstOrError()
                    .map { it.orNull() }
                    .flatMap { uiBatch ->
                        uiBatch?.let { Single.just(it) } ?: fetchBatchWithOrderDeliveriesAndUpdateLocally(batchId)
                    }
            }

            batchStream.flatMap { batch ->
                if (RunnerToDriver.isPureV2BatchType(batch.batchType)) {
                    // Pure V2 batch types refresh their order items on the server before reading
                    // them. Other types read them directly.
                    orderItemsRepo.refreshOrderItems(batch.orderDeliveries, isV1Batch = false)
                        .andThen(orderItemsRepo.getOrderItems(batch.orderDeliveries.map { it.id }, listOf(order_item_substitution_content))
                            .trackRequest(trace))
                } else {
                    orderItemsRepo.getOrderItems(batch.orderDeliveries.map { it.id }, listOf(order_item_substitution_content))
                        .trackRequest(trace)
                }
            }
        }
            .subscribeOn(Schedulers.io())
    }
}
