/*
 * Sends one locally recorded order-item change to the server as a persisted queue job, then
 * reports the outcome. executeWork reads the item from the local repo and the first batch
 * emission, adds the warehouse locale to a copy of the params, and calls putOrderItemChange. It
 * posts a success or failure push event either way. On some unretriable failures it resets the
 * local item before rethrowing. The repo and helper fields are resolved from ComponentHolder
 * whenever an instance is built, so the CoreJobParent component must be registered before add runs
 * or a job is restored.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.isUnretriableHttpException
import com.instacart.shopper.core.errors.isUnretriableRpcException
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.jobs_processor.OrderItemPickingJob
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.notification.FailedToSyncReason
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.rpc.RpcException
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

/**
 * Only the JSON-named constructor properties are persisted, so these values are all a restored job
 * has to work from.
 */
@JsonClass(generateAdapter = true)
class ISPutOrPostOrderItemChangeServerTapeJob(
    @Json(name = "orderItemId") val orderItemId: Long,
    @Json(name = "batchId") val batchId: Long,
    @Json(name = "deliveryId") val deliveryId: Long,
    @Json(name = "status") val status: ISOrderItem.OrderItemStatus?,
    @Json(name = "oicParams") val oicParams: Map<String, Any>,
    @Json(name = "itemName") override val itemName: String,
    @Json(name = "typeSafeRequest") val typeSafeRequest: UpdateItemRequest?,
) : BaseJob, OrderItemPickingJob {
    /**
     * The job is identified by its order item id, not by batch or delivery.
     */
    override fun getId(): Long = orderItemId

    /**
     * requireComponent runs on every construction, including when Moshi rebuilds the job from
     * JSON, because transient fields are skipped by the adapter and take their initializers.
     */
    @Transient
    val batchRepo: ISBatchRepoApi = ComponentHolder.requireComponent(CoreJobParent::class.java).batchRepo()

    @Transient
    val orderItemsRepo: ISOrderItemsRepoApi = ComponentHolder.requireComponent(CoreJobParent::class.java).orderItemsRepo()

    @Transient
    val offlineModeApi: OfflineModeImpl = ComponentHolder.requireComponent(CoreJobParent::class.java).offlineModeApi()

    @Transient
    val pushNotifications: PushNotificationHelper =
        ComponentHolder.requireComponent(CoreJobParent::class.java).pushNotificationHelper()

    @Transient
    val analyticsApi: AnalyticsApi = ComponentHolder.requireComponent(CoreJobParent::class.java).analyticsApi()

    @Transient
    val inStorePickingOrderItemRepo: InStorePickingOrderItemRepo =
        ComponentHolder.requireComponent(CoreJobParent::class.java).inStorePickingOrderItemRepo()

    override fun executeWork(): Completable {
        // Uses the team logger when a code owner is set; the !! throws if teamTimberLoggers has no
        // entry for that team.
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("OOS Signal").d("order update: $status")
        // An empty Maybe makes toSingle fail, and that failure or any lookup error becomes
        // FatalJobException, so a job whose item is gone locally ends as fatal rather than sending
        // anything.
        return orderItemsRepo.orderItemMaybe(orderItemId)
            .toSingle().onErrorResumeNext { Single.error(FatalJobException) }
            .flatMapCompletable { orderItem ->
                batchRepo.batchStream(batchId, true)
                    .take(1)
                    .map { it.value() }
                    .flatMapCompletable { batch ->
                        val params = oicParams.toMutableMap()
                        // The locale goes into a copy, so oicParams keeps its original contents
                        // for the next run; nothing is added when warehouseLocation or its locale
                        // is null.
                        batch.warehouseLocation?.locale?.let {
                            params.put("warehouse_locale", it)
                        }

                        // Sends the id of the item read from the local repo, together with this
                        // job's batch and delivery ids.
                        inStorePickingOrderItemRepo.putOrderItemChange(
                            batchId,
                            orderItem.id,
                            deliveryId,
                            params,
                            typeSafeRequest,
                        ).flatMapCompletable {
                            // The server response value is ignored; only success matters here.
                            pushNotifications.postEvent(PushNotificationEvent.SyncOrderUpdate.Success(this.orderItemId))
                            Completable.complete()
                        }.onErrorResumeNext { e ->
                            val is500 = (e is retrofit2.HttpException && e.code() >= 500)
                            // The offline check comes first, so a 503 while offline reports
                            // NO_CONNECTION, a 503 while online reports SERVER_ISSUE, and a 404
                            // online reports CLIENT_ISSUE. An RpcException is never counted as a
                            // 500 here.
                            val reason: FailedToSyncReason = when {
                                offlineModeApi.isOffline -> FailedToSyncReason.NO_CONNECTION
                                is500 -> FailedToSyncReason.SERVER_ISSUE
                                else -> FailedToSyncReason.CLIENT_ISSUE
                            }
                            // The failure event is posted for every error before any branching,
                            // including errors that are simply rethrown.
                            pushNotifications.postEvent(PushNotificationEvent.SyncOrderUpdate.Fail(orderItemId, reason, e))

                            // 409 and 401 responses are rethrown without touching the local item
                            when {
                                // Re-reads the item so the status check uses the current local
                                // state rather than the one captured when the job was queued.
                                e is RpcException -> {
                                    analyticsApi.logAnalyticsEvent("ISPutOrPostOrderItemChangeServerTapeJob_event", e)
                                    // If the item has vanished locally, the Maybe is empty and
                                    // flatMapCompletable completes normally, so the error is not
                                    // rethrown in that case.
                                    orderItemsRepo.orderItemMaybe(orderItem.id).flatMapCompletable { oi ->
                                        if (status == oi.status && e.isUnretriableRpcException() && e.httpCode != 409 && e.httpCode != 401) {
                                            // The local item is reset only for unretriable errors
                                            // other than 409 and 401, and only while its status
                                            // still equals the status this job sent. The original
                                            // error is rethrown afterwards, so the job still fails.
                                            orderItemsRepo.updateLocally(batchId, oi, null, null, null, 0.0, 0.0, emptyList(), null, emptyList())
                                                .ignoreElement().andThen(Completable.error(e))
                                        } else {
                                            // A retriable error, a 409 or 401, or a local status
                                            // that moved on all leave the item untouched and fail
                                            // the job.
                                            Completable.error(e)
                                        }
                                    }
                                }
                                // For HTTP errors, a retriable code, 409 or 401 is rethrown
                                // directly; for example, an unretriable 400 goes on to the status
                                // check instead.
                                e is retrofit2.HttpException -> {
                                    if (!e.isUnretriableHttpException() || e.code() == 409 || e.code() == 401) {
                                        Completable.error(e)
                                    } else {
                                        orderItemsRepo.orderItemMaybe(orderItem.id).flatMapCompletable { oi ->
                                            if (status == oi.status) {
                                                // Clears the local change with null values, 0.0
                                                // quantities and empty lists. ignoreElement drops
                                                // the updated item, so the job still fails with the
                                                // original HTTP error.
                                                orderItemsRepo.updateLocally(batchId, oi, null, null, null, 0.0, 0.0, emptyList(), null, emptyList())
                                                    .ignoreElement().andThen(Completable.error(e))
                                            } else {
                                                // The status differs, so a newer local edit is kept
                                                // and only the error propagates.
                                                Completable.error(e)
                                            }
                                        }
                                    }
                                }
                                e is RpcException && e.isUnretriableRpcException() -> {
                                    val e = e as RpcException
                                    if (e.httpCode == 409 || e.httpCode == 401) {
                                        Completable.error(e)
                                    } else {
                                        orderItemsRepo.orderItemMaybe(orderItem.id).flatMapCompletable { oi ->
                                            if (status == oi.status) {
                                                orderItemsRepo.updateLocally(batchId, oi, null, null, null, 0.0, 0.0, emptyList(), null, emptyList())
                                                    .ignoreElement().andThen(Completable.error(e))
                                            } else {
                                                Completable.error(e)
                                            }
                                        }
                                    }
                                }
                                else -> Completable.error(e)
                            }
                        }
                    }
            }
    }

    companion object {
        /**
         * Logs the params and enqueues the change of an item the shopper created. The scans are
         * already in the params; no type-safe update request is held for a created item.
         */
        fun add(
            jobQueue: JobQueue<BaseJob>,
            batchId: Long,
            deliveryId: Long,
            orderItemId: Long,
            orderItemStatus: ISOrderItem.OrderItemStatus?,
            params: Map<String, Any>,
            barcodesScanned: List<ISOrderItemScan>,
            useTypeSafeRequest: Boolean,
        ): Completable {
            val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Logs the params map and only the count of scans, not the scans themselves.
            logger.d("---- adding task to Q - job for OrderItemChange [orderItem: $orderItemId] [params: $params] [scans: ${barcodesScanned.size}] [typeSafe: $useTypeSafeRequest]")
            // itemName is passed as an empty string and typeSafeRequest as null, so executeWork
            // forwards null as the type-safe request for every job built here.
            return jobQueue.add(
                ISPutOrPostOrderItemChangeServerTapeJob(orderItemId, batchId, deliveryId, orderItemStatus, params, "", null)
            )
        }
    }
}
