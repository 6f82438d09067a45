/*
 * Keeps shopper order items in step between the local SQLDelight database and the server, as
 * RxJava streams and Completables. Reads come from generated queries or the DAO and are mapped to
 * ISOrderItem values; writes go to OrderItemDaoImpl and are then sent to the server either
 * directly through orderItemsEndpoint or as jobs on the job queue, with orderItemsRoulette flags
 * choosing the route. markAddPartialReplacement, markFoundQuantified and markFoundOrReplace each
 * resolve scans with getScannedBarcode, do their work, and end with clearLastScanCache. Lazy
 * dependencies are resolved with get() inside the methods that use them, not at construction.
 */
package com.instacart.shopper.picking.orderitem

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.commando.CommandoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core_job.ISPutOrPostCustomItemServerTapeJob
import com.instacart.shopper.core_job.ISPutOrPostOrderItemChangeServerTapeJob
import com.instacart.shopper.dao.orderitem.OrderItemDaoImpl
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemSetVia
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.REPLACED
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.TO_REFUND
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.UnavailableItemNotifierApiImpl
import com.instacart.shopper.picking.item.scan.LastItemScannedRepo
import com.instacart.shopper.picking.preference.picker.PickedPreferencesRepoImpl
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.util.orderitem.ISOrderItemViewPresenter
import com.instacart.shopper.util.orderitem.buildAddItemRequestOrderItemTypeSafe
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.sqldelight.runtime.rx3.mapToList
import com.squareup.sqldelight.runtime.rx3.toObservable
import dagger.Lazy
import instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsServiceApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Many collaborators are internal rather than private because helper function objects are built
 * with this repository as an argument and call back into its members, such as orderItemDao,
 * trueTime and updateOrderItemStatus. Each Lazy wrapper yields its instance only on the get() call
 * made inside a method.
 */
class ISOrderItemsRepoApiImpl constructor(
    internal val context: ContextThemeWrapper,
    internal val orderItemsEndpoint: ISOrderItemsEndpoint,
    internal val orderItemReplacementsHydraApi: Lazy<ReplacementsServiceApi>,
    private val demoModeApi: DemoModeApi,
    internal val jobQueue: Lazy<JobQueue<BaseJob>>,
    internal val analyticsApi: ISAnalyticsApi,
    analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
    internal val orderItemDao: OrderItemDaoImpl,
    private val commandoApi: CommandoApi,
    private val batchRepoLazy: Lazy<ISBatchRepoApi>,
    internal val deliveryRepoApiLazy: Lazy<OrderDeliveryApi>,
    private val driverRepo: Lazy<ISDriverRepoApi>,
    internal val trueTime: ISTrueTimeImpl,
    internal val unavailableItemNotifierApi: UnavailableItemNotifierApiImpl,
    dispatcher: CoroutineDispatcher,
    internal val orderItemsRoulette: OrderItemsRouletteImpl,
    internal val orderItemPickAnalytics: OrderItemPickAnalytics,
    private val lastItemScannedRepo: LastItemScannedRepo,
    private val inStoreRoulette: InStoreRouletteImpl,
    internal val inStorePickingOrderItemRepo: Lazy<InStorePickingOrderItemRepo>,
    private val pickedPreferencesRepo: PickedPreferencesRepoImpl,
) : ISOrderItemsRepoApi {

            /**
             * Completable.fromAction runs the DAO removal only on subscription, and subscribeOn
             * moves that database write to the io scheduler. A caller that never subscribes
             * removes nothing.
             */
            override fun removeShopperAddedItem(itemId: Long): Completable {
                return Completable.fromAction {
                    orderItemDao.removeShopperAddedItem(itemId)
                }
                    .subscribeOn(Schedulers.io())
            }

            /**
             * Returns the DAO's one-shot lookup as is; orderItemMaybe reads its value field and
             * turns a missing item into an empty Maybe.
             */
            override fun orderItemOnce(itemId: Long) = orderItemDao.orderItemOnce(itemId)

    /**
     * Fetches the shopper's order items for the given deliveries, stores them through
     * saveOrderItemsLocally, and emits the saved response's orderItemList. Failures anywhere in
     * fetch or save are retried through retryExponential(7, 6). Only the first saved response is
     * used; if the chain ends without one, the Single fails.
     */
    @Deprecated("")
    override fun getShopperOrderItemsSavingLocally(
        shopperId: Long,
        orderDeliveryIds: List<Long>,
        orderIds: String?,
    ): Single<List<ISOrderItem>> {
        // defer builds the request inside the supplier, so each resubscription made by the retry
        // sends a new server call instead of replaying an old one.
        return Observable.defer {
            val request = ISOrderItemsRequest(orderDeliveryIds = orderDeliveryIds, orderIds = orderIds)
            // observeOn after this call moves the save step off the thread that delivers the
            // response. Passing false to flatMap means an error from a save ends the stream at
            // once instead of waiting for other saves.
            orderItemsEndpoint.orderItems(shopperId, request)
        }
            .observeOn(Schedulers.io())
            .flatMap({ response ->
                saveOrderItemsLocally(response)
            }, false)
            .retryExponential(7, 6)
            .firstOrError()
            .map { it.orderItemList }
            .subscribeOn(Schedulers.io())
    }

    /**
     * batchId is used as the only order delivery id for the fetch. The fetched items then replace
     * the items of the first delivery emitted for that batch, and the Single completes with that
     * one delivery.
     */
    override fun getDeliveryAugmentedWithShopperOrderItemsSavingLocally(
        shopperId: Long,
        batchId: Long,
    ): Single<ISOrderDelivery> {
        return getShopperOrderItemsSavingLocally(shopperId, orderDeliveryIds = listOf(batchId))
            .flatMapObservable { optimizedOrderItems ->
                this.deliveryAugmentedObservable(
                    batchId = batchId,
                    optimizedOrderItems = optimizedOrderItems
                )
            }
            .map { it }
            .firstOrError()

    }

    /**
     * Gathers three inputs for the analytics event, each taken once: the item's replacements from
     * the DAO, the shopper's batch and the item's delivery. The combined triple goes to
     * SendOrderItemUpdateToAnalyticsFunction with the status and scanned quantity; refundItem
     * passes TO_REFUND and 0.
     */
    override fun sendOrderItemUpdateToAnalytics(
        shopperId: Long,
        orderItem: ISOrderItem,
        updatedStatus: OrderItemStatus?,
        scannedQuantity: Long,
    ): Completable {
        val parentOrderItemSingle = orderItemDao.replacementsOnce(orderItem.id)
        // firstOrError takes only the current batch emission, so a stream that completes without
        // emitting fails the whole event.
        val batchSingle = batchRepoLazy.get().batchStream(shopperId, true).firstOrError()
            .map(SendOrderItemUpdateToAnalyticsBatchFunction)
        val deliverySingle = deliveryRepoApiLazy.get().deliveryStream(orderItem.orderDeliveryId).firstOrError()
            .map(SendOrderItemUpdateToAnalyticsDeliveryFunction)

        // zip waits for all three sources; if any one fails, the others are disposed and the
        // returned Completable fails with that error.
        return Single.zip(parentOrderItemSingle, batchSingle, deliverySingle, SendOrderItemUpdateToAnalyticsTripleFunction)
            .flatMapCompletable(SendOrderItemUpdateToAnalyticsFunction(orderItem, updatedStatus, scannedQuantity, this))

    }

    /**
     * Live list of items for the given deliveries. The query observable re-runs whenever the
     * underlying table changes, and each result is mapped from DBOs and passed through
     * hasReplacementsMap. distinctUntilChanged drops a result equal to the previous one, so a
     * table write that leaves these items unchanged does not notify subscribers.
     */
    override fun orderItemsStream(
        orderDeliveryIds: List<Long>,
        deferHasReplacements: Boolean,
    ): Observable<List<ISOrderItem>> {
        return orderItemDao.db.orderItemDboQueries.selectByDeliveryIds(orderDeliveryIds)
            .toObservable()
            .mapToList()
            // Collects garbage when the query fails (e.g. cursor allocation) and passes the error on
            .onErrorResumeNext { error ->
                System.gc()
                Observable.error(error)
            }
            .map { dbos -> dbos.map { ISOrderItem.fromDbo(it) } }
            .map { items -> items.hasReplacementsMap(deferHasReplacements) }
            .distinctUntilChanged()
    }

    /**
     * itemOverride is dereferenced with !! inside the defer supplier, so a null override fails the
     * returned Completable with NullPointerException when it is subscribed, before any scan is
     * looked up. The override's id goes to getScannedBarcode only for its log.
     * clearLastScanCache() is called while this method runs, so its flag is read then, not at
     * subscription.
     */
    override fun markAddPartialReplacement(
        shopperId: Long,
        orderItem: ISOrderItem,
        itemOverride: ISItem?,
        pickedVia: OrderItemSetVia,
        increment: Double,
        idx: Double,
        scans: List<ISOrderItemScan>?,
    ): Completable {
        // The scans (first step) go to the fetch and save steps, which send the partial
        // replacement and store the two items the server gives back. The scan cache is cleared
        // only after that completes.
        return Completable.defer {
            // scans.orEmpty() turns a null scan list into an empty one, so the fetch step always
            // receives a list.
            getScannedBarcode(itemOverride?.id, orderItem.id, scans.orEmpty(), pickedVia)
                .flatMapCompletable(AddPartialReplacementFetchFunction<Any, Any>(increment, idx, shopperId, itemOverride!!, pickedVia, orderItem, this))
        }.andThen(clearLastScanCache())
    }

    /**
     * The lookup passes orderItem.orderItemId and orderItem.orderDeliveryId in the order the
     * lookup method declares them. If no partial replacement row exists, the Maybe is empty,
     * flatMapCompletable completes without sending anything, and the scan cache is still cleared.
     * A null itemOverride fails the Completable through the !! in the supplier.
     */
    override fun markUpdatePartialReplacement(
        shopperId: Long,
        orderItem: ISOrderItem,
        itemOverride: ISItem?,
        pickedVia: OrderItemSetVia,
        increment: Double,
        idx: Double,
        scans: List<ISOrderItemScan>?,
    ) : Completable = Completable.defer {
        // The parent's partial replacement (first step) goes to the update steps, which send its
        // new amount and store the item the server gives back.
        selectPartialReplacementByParentOrderItemId(orderItem.orderItemId, orderItem.orderDeliveryId)
            .map { ISOrderItem.fromDbo(it) }
            .flatMapCompletable(MarkUpdatePartialReplacementFunction(increment, idx, shopperId, itemOverride!!, pickedVia, orderItem, this, scans.orEmpty()))
    }.andThen(clearLastScanCache())

    /**
     * The flag is read when this method is called, and the returned Completable is built then.
     * With the flag off it completes at once and leaves lastItemScannedRepo untouched.
     */
    fun clearLastScanCache(): Completable {
        if (inStoreRoulette.shouldAttachLastScanForForceButton()) {
           return lastItemScannedRepo.clear()
        }
        return Completable.complete()
    }

    /**
     * Chooses the scans sent with a pick. Only when setVia is FORCE_BUTTON and the in-store flag
     * is on is the stored last scan for this order item used: it becomes a one-element list and
     * replaces the given scans. For example, two given scans plus a stored scan give a list
     * holding just the stored one. With no stored scan, or with any other setVia, the given list
     * passes through unchanged. pickedBarcode is used only by the logger.
     */
    internal fun getScannedBarcode(pickedBarcode: Long?, orderItemId: Long, transformedScannedBarcodes: List<ISOrderItemScan>, setVia: OrderItemSetVia?): Single<List<ISOrderItemScan>> {
        return if (setVia == OrderItemSetVia.FORCE_BUTTON && inStoreRoulette.shouldAttachLastScanForForceButton()) {
            lastItemScannedRepo.getLastScannedBarcode(orderItemId)
                .map { listOf(ISOrderItemScan(it.barcode, it.format)) }
                .defaultIfEmpty(transformedScannedBarcodes)
        } else {
            Single.just(transformedScannedBarcodes)
        }.doOnSuccess {
            // Logs the scans that were finally chosen, together with how the item was set and the
            // picked barcode, once the Single succeeds.
            ScannedBarcodeLogger(setVia, orderItemId, pickedBarcode).accept(it)
        }
    }

    /**
     * Pairs how a replacement was picked with the scans that went with it. Being a data class, two
     * instances are equal when both fields are equal.
     */
    data class ReplacementPickMeta(
        val via: OrderItemSetVia,
        val scans: List<ISOrderItemScan>,
    )

    /**
     * The local write happens inside the flatMapCompletable lambda, as soon as the scans are
     * resolved and before the remote Completable it returns is subscribed. So if the remote part
     * fails, the local row keeps the found quantity and weight, the scans are not logged, and the
     * scan cache is not cleared.
     */
    override fun markFoundQuantified(
        shopperId: Long,
        orderItem: ISOrderItem,
        itemOverride: ISItem?,
        foundVia: OrderItemSetVia,
        quantity: Double,
        quantityWeight: Double,
        transformedScannedBarcodes: List<ISOrderItemScan>,
    ): Completable {
        return Completable.defer {
            getScannedBarcode(null, orderItem.id, transformedScannedBarcodes, foundVia).flatMapCompletable { scannedBarcodes ->
                orderItemDao.markFoundQuantified(
                    context,
                    orderItem,
                    quantity,
                    quantityWeight,
                    trueTime,
                    foundVia,
                    itemOverride,
                    scans = scannedBarcodes
                )
                markFoundQuantifiedCompletable(shopperId, orderItem, itemOverride, foundVia, quantity, quantityWeight, scannedBarcodes)
                    .doOnComplete {
                        // Runs only after markFoundQuantifiedCompletable completes, and only
                        // writes a debug log with the scan count.
                        scansJobSubmission(orderItem, scannedBarcodes)
                    }
            }
        }.andThen(clearLastScanCache())
    }

    /**
     * All of the work is deferred to subscription. The order is: local refund row, then the
     * TO_REFUND change built by changeCode with the reason, then the analytics event with a
     * scanned quantity of 0. If any step fails, the later steps do not run.
     */
    override fun refundItem(shopperId: Long, orderItem: ISOrderItem, removeReason: String?): Completable {
        return Completable.defer {
            orderItemDao.refund(orderItem, context, trueTime, removeReason)
            // useTypeSafeRequest is false, so enqueueOrderItemUpdate always takes its job-queue
            // branch here, and the order delivery id fills its batchId parameter.
            enqueueOrderItemUpdate(
                shopperId,
                orderItem.orderDeliveryId,
                orderItem,
                null,
                orderItem.changeCode(TO_REFUND, refundReason = removeReason),
                null,
                false
            )
        }
            .andThen(sendOrderItemUpdateToAnalytics(shopperId, orderItem, TO_REFUND, 0L))
    }

    /**
     * The batch held in memory gets the server id before the local row is updated. If the batch
     * stream errors or ends empty, neither step happens.
     */
    override fun updateShopperAddedItem(shopperId: Long, scannedBarcode: Long, orderItemId: Long): Completable {
        // batchStream is asked with true, as in sendOrderItemUpdateToAnalytics. The local update
        // runs on the io scheduler.
        return batchRepoLazy.get().batchStream(shopperId, true)
            .firstOrError()
            .map(UnwrapOptionalBatchFunction)
            .doOnSuccess(UpdateShopperAddedItemConsumer(scannedBarcode, orderItemId, this))
            .ignoreElement()
            .andThen(Completable.fromAction { orderItemDao.updateShopperAddedItem(orderItemId, scannedBarcode) }.subscribeOn(Schedulers.io()))
    }

    /**
     * Same shape as markAddPartialReplacement without an override item: scans resolved (a null
     * list counts as empty), the fetch function does the found-or-replace work with the nullable
     * quantity and weight, and the scan cache is cleared only after success.
     */
    override fun markFoundOrReplace(shopperId: Long, orderItem: ISOrderItem, foundVia: OrderItemSetVia, quantity: Double?, quantityWeight: Double?, scans: List<ISOrderItemScan>?): Completable {
        return Completable.defer {
            getScannedBarcode(null, orderItem.id, scans.orEmpty(), foundVia)
                .flatMapCompletable(FoundOrReplaceFetchFunction<Any, Any>(orderItem, this, shopperId, foundVia, quantity, quantityWeight))
        }.andThen(clearLastScanCache())
    }

    /**
     * Unlike the mark methods, this is not wrapped in defer: getScannedBarcode is called, and its
     * flag read, when this method runs. The new item's own id is used to look up a last scan, and
     * the scan cache is not cleared afterwards.
     */
    override fun trifleEnqueueOrderItemCreate(
        shopperId: Long,
        batchId: Long,
        item: ISItem,
        foundVia: OrderItemSetVia,
        quantity: Double?,
        quantityWeight: Double?,
        transformedScannedBarcodes: List<ISOrderItemScan>,
        useTypeSafeRequest: Boolean,
    ): Completable {
        // The resolved scans go to the create step, which stores the new item and enqueues its add.
        return getScannedBarcode(null, item.id, transformedScannedBarcodes, setVia = foundVia)
            .flatMapCompletable(TrifleEnqueueOrderItemCreateFunction(this, item, quantity, quantityWeight, shopperId, batchId, foundVia, useTypeSafeRequest))
    }

    /**
     * Creates a custom item by one of two routes. With echo on and the type-safe bypass off, the
     * raw params are posted directly and the response is discarded; nothing is stored locally.
     * Otherwise a local item is built, stored, and its creation is queued as a server job. Flag
     * checks, the !! on the params and the analytics call all happen when this method is called,
     * not at subscription.
     */
    override fun trifleEnqueueOrderItemCreate(
        shopperId: Long,
        batchId: Long,
        nonReplacementJson: HashMap<String, Any>?,
        echoEnabled: Boolean,
        trifle: AddItemRequest?,
        useTypeSafeRequest: Boolean,
    ) : Completable {
        // A null nonReplacementJson in this branch throws NullPointerException to the caller right
        // away, because the !! is not inside a deferred block.
        if (echoEnabled && !orderItemsRoulette.isBypassPickingTypeSafeFlow()) {
            return orderItemsEndpoint.postOrderItemChangeCustomItem(
                batchId,
                nonReplacementJson!!,
            ).flatMapCompletable { Completable.complete() }
        }

        // With no scanned item, the item comes from the typed request when type-safe is requested
        // and trifle is present, and otherwise from the params map, which then must not be null.
        val item = resolveFinalOrderItem(
            useTypeSafeRequest,
            trifle,
            batchId,
            null,
            nonReplacementJson)

        // Picking analytics run only for an item whose params produced a status, and they run
        // immediately, even if the returned Completable is never subscribed.
        if (item.status != null)
            orderItemPickAnalytics.endItemPicking(item, shopperId, true, pickedPreferences = emptyList())

        // The job is added only after the local upsert completes, so a failed upsert leaves
        // nothing queued. The job carries both the raw params and the typed request, either of
        // which may be null.
        return orderItemDao.upsertOrderItem(item = item)
            .andThen(ISPutOrPostCustomItemServerTapeJob.add(
                jobQueue = jobQueue.get(),
                batchId = shopperId,
                deliveryId = batchId,
                orderItem = item,
                params = nonReplacementJson,
                request = trifle
            ))
    }

    /**
     * Sends an order item change by one of two routes. When type-safe is requested and not
     * bypassed, the params map is PUT directly and the response is dropped; updateRequest is not
     * sent on this route. Otherwise the change is wrapped in
     * ISPutOrPostOrderItemChangeServerTapeJob and handed to the job queue. The job queue is
     * resolved only on the queue branch.
     */
    override fun enqueueOrderItemUpdate(
        shopperId: Long,
        batchId: Long,
        orderItem: ISOrderItem,
        status: OrderItemStatus?,
        json: Map<String, Any>,
        updateRequest: UpdateItemRequest?,
        useTypeSafeRequest: Boolean,
    ): Completable {
        return if (useTypeSafeRequest && !orderItemsRoulette.isBypassPickingTypeSafeFlow()) {
            Completable.fromSingle(
                orderItemsEndpoint.putOrderItemChange(orderItem.id, json)
                    .map {
                        it
                    }
            )
        } else {
            val queue = jobQueue.get()
            // Team logger of the code owner, or the default logger
            val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
            // teamTimberLoggers[team]!! throws NullPointerException if the map has no logger for a
            // non-null team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("---- adding task to Q - job for OrderItemChange [orderItem: ${orderItem.id}] [params: $json]")
            // The job carries everything needed to send the change later: ids, status, params, the
            // item name (empty when null) for logging, and the typed request, which may be null.
            queue.add(
                ISPutOrPostOrderItemChangeServerTapeJob(
                    orderItem.id,
                    shopperId,
                    batchId,
                    status,
                    json,
                    orderItem.item.name.orEmpty(),
                    updateRequest
                )
            )
        }
    }

    /**
     * Defers by first running updateLocally with no status, item, quantities or scans but with
     * notifyWebhook true. The resulting item then goes to DeferItem, which is built with this
     * repository and the shopper id.
     */
    override fun deferItem(shopperId: Long, orderItem: ISOrderItem): Completable {
        return updateLocally(
            shopperId,
            orderItem,
            updatedStatus = null,
            scannedItem = null,
            foundVia = null,
            scannedQuantity = null,
            scannedQuantityWeight = null,
            scannedBarcodes = emptyList(),
            notifyWebhook = true,
            pickedBarcodes = emptyList()
        ).flatMapCompletable { item -> DeferItem(this, shopperId).apply(item) }
    }

    /**
     * An ISOptional holding null becomes an empty Maybe, so callers see "not found" as completion
     * without a value, not as an error.
     */
    override fun orderItemMaybe(orderItemId: Long): Maybe<ISOrderItem> {
        return orderItemDao.orderItemOnce(orderItemId).flatMapMaybe { optional ->
            optional.value?.let { Maybe.just(it) } ?: Maybe.empty()
        }
    }

    /**
     * Looks an item up by its catalog order item id and uses only the first row, if any. Any
     * failure, including a query error after the garbage collection step, becomes
     * ISOptional(null), so callers cannot tell a failure from a missing item.
     */
    override fun orderItemByOrderItemId(orderItemId: Long): Single<ISOptional<ISOrderItem?>> =
        orderItemDao.db.orderItemDboQueries.selectByCatalogOrderItemId(orderItemId)
            .toObservable()
            .map { query -> query.executeAsList() }
            // Collects garbage when the query fails (e.g. cursor allocation) and passes the error on
            .onErrorResumeNext { error ->
                System.gc()
                Observable.error(error)
            }
            .map { items -> ISOptional<ISOrderItem?>(items.firstOrNull()?.let { ISOrderItem.fromDbo(it) }) }
            .firstOrError()
            .onErrorReturnItem(ISOptional(null))

    /**
     * Empty when the item is not found; otherwise the item goes to
     * OrderItemWithReplacementMaybeFunction, which is built with this repository and decides what
     * is emitted.
     */
    override fun orderItemWithReplacementMaybe(orderItemId: Long): Maybe<OrderItemWithReplacements> {
        return orderItemMaybe(orderItemId).flatMap(OrderItemWithReplacementMaybeFunction(this))
    }

    /**
     * The generated query receives parentOrderItemId first and orderItemId second. Only the first
     * matching row is kept, as the raw DBO; callers such as markUpdatePartialReplacement map it
     * with fromDbo. No row gives an empty Maybe, while query errors still fail it, unlike
     * orderItemByOrderItemId.
     */
    override fun selectPartialReplacementByParentOrderItemId(orderItemId: Long, parentOrderItemId: Long) =
        orderItemDao.db.orderItemDboQueries.selectPartialReplacementByParentOrderItemId(parentOrderItemId, orderItemId)
            .toObservable()
            .map { query -> query.executeAsList() }
            // Collects garbage when the query fails (e.g. cursor allocation) and passes the error on
            .onErrorResumeNext { error ->
                System.gc()
                Observable.error(error)
            }
            .map { replacements -> ISOptional(replacements.firstOrNull()) }
            .firstOrError()
            .flatMapMaybe { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty() }

    /**
     * Updates specific item locally.
     *
     * @param shopperId shopper identifier.
     * @param orderItem order item to update locally.
     * @param updatedStatus optional new order item status.
     * @param scannedItem replacement item.
     * @param foundVia defines what was used to get info about replacement item (scanner OR keypad).
     * @param scannedQuantity quantity of items.
     * @param scannedQuantityWeight weight of items.
     * @param scannedBarcodes scanned barcodes.
     * @param notifyWebhook true if need to send status update to the webhook.
     * @param pickedBarcodes picked preference values.
     */
    override fun updateLocally(
        shopperId: Long,
        orderItem: ISOrderItem,
        updatedStatus: OrderItemStatus?,
        scannedItem: ISItem?,
        foundVia: OrderItemSetVia?,
        scannedQuantity: Double?,
        scannedQuantityWeight: Double?,
        scannedBarcodes: List<ISOrderItemScan>?,
        notifyWebhook: Boolean?,
        pickedBarcodes: List<ItemAttributePreferenceValue>,
    ): Single<ISOrderItem> {
        // The item's delivery is read once and unwrapped from its optional, then
        // UpdateLocallyFunction receives it with every argument here and produces the updated
        // item. A null scannedBarcodes becomes an empty list; the other nullable values are passed
        // on as null.
        return deliveryRepoApiLazy.get().deliveryOnce(orderItem.orderDeliveryId)
            .map(UnwrapOptionalDeliveryFunction)
            .flatMap(
                UpdateLocallyFunction(
                    scannedBarcodes.orEmpty(),
                    this,
                    orderItem,
                    updatedStatus,
                    foundVia,
                    scannedQuantityWeight,
                    scannedQuantity,
                    scannedItem,
                    notifyWebhook,
                    shopperId,
                    pickedBarcodes
                )
            )
    }

    /**
     * Builds the change list that the view presenter computes for the item's current status, using
     * the context's resources, and stores a copy of the item carrying it. The item passed in is
     * not modified.
     */
    internal fun computeAndPersistOrderItemChanges(orderItem: ISOrderItem): Completable {
        val updatedItem = orderItem.copy(
            orderItemChanges = ISOrderItemViewPresenter(orderItem, context.resources).computeOrderItemChangesForNewStatus()
        )
        return orderItemDao.upsertOrderItem(updatedItem)
    }

    // Picked preferences are only loaded when no scanned item is given
    internal fun fetchPickedPreferences(orderItemId: Long, scannedItem: ISItem?) =
        if (scannedItem == null) {
            // Only the first emission is used. If the stream completes without one, an empty set
            // stands in, and any error gives an empty list, so a failed preference load never
            // fails the caller. The selected values of all rows are flattened into one list before
            // FetchPickedPreferences maps them.
            pickedPreferencesRepo.observePickedPreferences(orderItemId)
                .first(emptySet())
                .map { dbos -> FetchPickedPreferences.apply(dbos.flatMap { it.selectedPreferenceValues }) }
                .onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList<ItemAttributePreference>())
        }

    /**
     * Saves the fetched order items locally and emits the result once they are saved.
     */
    private fun saveOrderItemsLocally(response: ISResultData<*>): Observable<ISResultData<*>> =
        SaveShopperOrderItems(this).apply(response)

    /**
     * The batch's delivery with the given order items in place of the ones it holds, on every
     * delivery emission.
     */
    private fun deliveryAugmentedObservable(batchId: Long, optimizedOrderItems: List<ISOrderItem>): Observable<ISOrderDelivery> =
        deliveryRepoApiLazy.get().deliveryStream(batchId)
            .map(OrderDeliveryFromOptional)
            .map { delivery -> delivery.copy(orderItems = optimizedOrderItems.toMutableList()) }

    /**
     * The quantified found (or replaced, with an override item) update after the local write:
     * customer notification for a replacement, picked preferences, local and remote update.
     */
    private fun markFoundQuantifiedCompletable(
        shopperId: Long,
        orderItem: ISOrderItem,
        itemOverride: ISItem?,
        foundVia: OrderItemSetVia,
        quantity: Double,
        quantityWeight: Double,
        scans: List<ISOrderItemScan>,
    ): Completable =
        MarkFoundQuantifiedFunction(quantity, quantityWeight, shopperId, itemOverride, foundVia, orderItem, this)
            .apply(scans)

    /**
     * Logs the scans that went with the item's update.
     */
    private fun scansJobSubmission(orderItem: ISOrderItem, scans: List<ISOrderItemScan>) {
        // Resolves the team logger the same way as enqueueOrderItemUpdate, with the same !! on the
        // map lookup.
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("---- scans submitted for OrderItem [orderItem: ${orderItem.id}] [scans: ${scans.size}]")
    }

    /**
     * Sends the item's status to the server through the job queue: the change params (quantity,
     * weight, substitute, deferred flag) and, when a type-safe flag is on, the typed request.
     */
    internal fun updateOrderItemStatus(
        orderItem: ISOrderItem,
        status: OrderItemStatus?,
        substituteItemId: Long,
        deliveredQuantity: Double?,
        deliveredWeight: Double?,
        pickedPreferences: List<ItemAttributePreference>,
        initialReplacement: ISItem?,
        isDeferred: Boolean?,
        batchId: Long,
        orderDeliveryId: Long,
    ): Completable {
        // The base params come from the item's own scans and picked via, the delivered quantity
        // and weight, and, when there is an initial replacement, a REPLACED pair with that item.
        val json = ISParameterManager.ChangeCode(null, orderItem.scans)
            .toParamMap(initialReplacement?.let { Pair(REPLACED, it) }, orderItem.pickedVia, deliveredQuantity, deliveredWeight)
        // The cast throws if toParamMap leaves "shopper_order_item" missing or not a mutable map.
        // The puts change that nested map in place, so json carries them. For example, a
        // substituteItemId of -1 adds no "substitute_id", while 42 adds it. An isDeferred of null
        // adds no "is_deferred", while false adds it with the value false.
        @Suppress("UNCHECKED_CAST")
        (json["shopper_order_item"] as MutableMap<String, Any>).apply {
            // The status goes in as the enum, as the other order item updates send it
            status?.let { put("status", it) }
            // -1 means no substitute
            if (substituteItemId > 0) put("substitute_id", substituteItemId)
            isDeferred?.let { put("is_deferred", it) }
        }
        // The typed request is built when either the live flag or the dry-run flag is on;
        // otherwise null is queued with the params.
        val request = if (orderItemsRoulette.isTypeSafeSOIEnabled() || orderItemsRoulette.isDryRunTypeSafeSOIEnabled()) {
            // Defaults used here: markedAt is the item's pickedAt or the current time,
            // refundReason is always Unknown, and pickedVia falls back to BUTTON.
            // deliveredQuantity is cut to a whole number, so 2.7 becomes 2, and null becomes 1.
            // pending is true only when isDeferred is exactly true, so null counts as false.
            UpdateItemTypeSafeRequestBuilder.buildRequest(
                id = batchId,
                orderItemId = orderDeliveryId,
                shopperId = orderItem.id,
                status = status,
                pending = isDeferred == true,
                replacementId = substituteItemId,
                markedAt = (orderItem.pickedAt ?: trueTime.safeNow()).toInstant(),
                refundReason = RefundReason.Unknown,
                deliveredQuantity = deliveredQuantity?.toLong() ?: 1L,
                deliveredWeight = deliveredWeight,
                pickedVia = orderItem.pickedVia ?: OrderItemSetVia.BUTTON,
                scans = orderItem.scans,
                pickedPreferences = pickedPreferences,
                binAssignment = orderItem.binAssignment
            )
        } else {
            null
        }
        // useTypeSafeRequest is false, so this always goes through the job queue; batchId and
        // orderDeliveryId fill enqueueOrderItemUpdate's shopperId and batchId parameters.
        return enqueueOrderItemUpdate(batchId, orderDeliveryId, orderItem, status, json, request, false)
    }

    /**
     * updateOrderItemStatus, run when the returned supplier is asked for it.
     */
    internal fun orderItemUpdatable(
        orderItem: ISOrderItem,
        status: OrderItemStatus?,
        substituteItemId: Long,
        deliveredQuantity: Double?,
        deliveredWeight: Double?,
        pickedPreferences: List<ItemAttributePreference>,
        initialReplacement: ISItem?,
        isDeferred: Boolean?,
        batchId: Long,
        orderDeliveryId: Long,
    ): Supplier<Completable> = Supplier {
        // Nothing is built or queued until get() is called on the Supplier, and each get() call
        // builds and returns a new Completable.
        updateOrderItemStatus(
            orderItem, status, substituteItemId, deliveredQuantity, deliveredWeight, pickedPreferences,
            initialReplacement, isDeferred, batchId, orderDeliveryId
        )
    }

    /**
     * Saves an order item locally. An item that came from the server (not from the local
     * database) is stamped with the current sync time first, as fetched items are.
     */
    internal fun combineOrderItemWithTimersAndSaveLocallyFunction(isFromLocalDatabase: Boolean): io.reactivex.rxjava3.functions.Function<ISOrderItem, Completable> =
        io.reactivex.rxjava3.functions.Function { item ->
            orderItemDao.upsertOrderItem(if (isFromLocalDatabase) item else item.copy(synchronizedAt = trueTime.safeNow()))
        }

    companion object {
        /**
         * Used as the log tag and as the prefix of the warning in updateOrderItem.
         */
        const val TAG = "ISOrderItemsRepoApiImpl"

        /**
         * Builds the local order item for a new custom item. With type-safe requested and a typed
         * request present, the typed request builder makes it. Otherwise the params map is
         * required: the !! below throws if it is null. In that case, status, picked via,
         * quantities and the replacement are read from the params, and the item gets a random
         * negative id.
         */
        fun resolveFinalOrderItem(
            useTypeSafeRequest: Boolean,
            trifle: AddItemRequest?,
            batchId: Long,
            scannedItem: ISItem?,
            nonReplacementJson: Map<String, Any>?,
        ) = when {
            useTypeSafeRequest && trifle != null -> buildAddItemRequestOrderItemTypeSafe(batchId, trifle, scannedItem)
            else -> {
                // The status value must match an enum constant's name exactly; any other string
                // makes valueOf throw IllegalArgumentException. A missing key leaves the status
                // null.
                val orderItemStatus = ISOrderItemViewPresenter.extractOrderItemParams(nonReplacementJson!!)["status"]
                    ?.run { ISOrderItem.OrderItemStatus.valueOf(this.toString()) }

                // A replacement is set only for REPLACED. The scanned item is preferred; otherwise
                // the replacement is built from the same params as the item itself.
                val replacementItem = if (OrderItemStatus.REPLACED == orderItemStatus) {
                    (scannedItem ?: ISOrderItemViewPresenter.buildItemFromParams(
                        nonReplacementJson
                    ))
                } else null
                // The bound of nextInt is exclusive, so this is always in -2147483647..-1: never
                // zero, and the +1 cannot overflow. The same value is used as both id and
                // inFlightId below (a local item with a negative id is found by its in-flight id).
                val random = -(kotlin.random.Random.nextInt(Int.MAX_VALUE) + 1).toLong()
                // Unlike the status, picked via is matched on each constant's value field, not its
                // name, and an unmatched string gives null instead of throwing.
                val pickedVia = ISOrderItemViewPresenter.extractOrderItemParams(nonReplacementJson)["picked_via"]
                    ?.run { ISOrderItem.OrderItemSetVia.entries.find { it.value == toString() } }

                // Quantities and weights come from the params by key. The same params build both
                // the item and, for REPLACED without a scanned item, its substitute.
                ISOrderItem(
                    id = random,
                    orderDeliveryId = batchId,
                    item = if (scannedItem != null) scannedItem else ISOrderItemViewPresenter.buildItemFromParams(
                        nonReplacementJson
                    ),
                    orderedWeight = ISOrderItemViewPresenter.extractQuantity(
                        "ordered_weight",
                        nonReplacementJson
                    ),
                    orderedQuantity = ISOrderItemViewPresenter.extractQuantity(
                        "ordered_quantity",
                        nonReplacementJson
                    ),
                    status = orderItemStatus,
                    pickedVia = pickedVia,
                    deliveredQuantity = ISOrderItemViewPresenter.extractQuantity(
                        "delivered_quantity",
                        nonReplacementJson
                    ),
                    deliveredWeight = ISOrderItemViewPresenter.extractQuantity(
                        "delivered_weight",
                        nonReplacementJson
                    ),
                    substitute = replacementItem,
                    inFlightId = random
                )
            }
        }

        /**
         * Replaces, in place in the delivery's list, the first item the predicate accepts; later
         * matches are left unchanged. For example, if entries 1 and 3 both match, only entry 1 is
         * replaced. With no match, indexOfFirst gives -1, nothing changes, and a warning is
         * logged.
         */
        fun updateOrderItem(orderDelivery: ISOrderDelivery, orderItem: ISOrderItem, distinct: (ISOrderItem) -> Boolean) {
            val indexToReplace = orderDelivery.orderItems.indexOfFirst { distinct(it) }
            if (indexToReplace < orderDelivery.orderItems.size && indexToReplace >= 0) {
                (orderDelivery.orderItems as MutableList<ISOrderItem>)[indexToReplace] = orderItem
            } else {
                // Team logger of the code owner, or the default logger
                val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // The logged index is -1 when no item matched, since indexOfFirst is the only
                // source of the index.
                logger.tag(TAG)
                    .w("$TAG: Could not update order delivery ${orderItem.orderDeliveryId} for order item ${orderItem.id} at index: $indexToReplace")
            }
        }
    }
}
