/*
 * Defines a queued job that posts a custom item change for a delivery, then records the server's
 * shopperOrderItemId against the local in-flight order item. The companion add builds the job from
 * an ISOrderItem and enqueues it; only the constructor values are serialized. executeWork reads
 * the batch once to add its warehouse locale to the params. On failure, every branch re-emits the
 * error, some after analytics logging or a one-second delay.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.jobs_processor.OrderItemPickingJob
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.instacart.shopper.core.errors.isUnretriableHttpException
import com.instacart.shopper.core.errors.isUnretriableRpcException
import com.instacart.shopper.rpc.RpcException

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

@JsonClass(generateAdapter = true)
class ISPutOrPostCustomItemServerTapeJob(
    @Json(name = "batchId") val batchId: Long,
    @Json(name = "deliveryId") val deliveryId: Long,
    @Json(name = "orderItemId") val orderItemId: Long,
    @Json(name = "orderItemInFlightId") val orderItemInFlightId: Long,
    @Json(name = "params") val params: Map<String, Any>,
    @Json(name = "itemName") override val itemName: String,
    @Json(name = "typeSafeRequest") val typeSafeRequest: AddItemRequest?
) : BaseJob, OrderItemPickingJob {

    /**
     * Repos and analytics are resolved from the component each time a job instance is constructed
     * and are kept out of serialized state.
     */
    @Transient
    val orderItemsRepo: ISOrderItemsRepoApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).orderItemsRepo()

    @Transient
    val batchRepo: ISBatchRepoApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).batchRepo()

    @Transient
    val analyticsApi: AnalyticsApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).analyticsApi()

    @Transient
    val inStorePickingOrderItemRepo: InStorePickingOrderItemRepo =
        ComponentHolder.requireComponent(CoreJobParent::class.java).inStorePickingOrderItemRepo()

    override fun executeWork(): Completable {
        // Only the first batch emission is used, so each execution sends one request with that
        // batch's warehouse locale.
        return batchRepo.batchStream(batchId, true)
            .take(1)
            .map { it.value() }
            .flatMapCompletable { batch ->
                val requestParams = LinkedHashMap<String, Any?>(params)
                // requestParams is a copy, so the locale is added without touching the job's
                // params. For example, {name=Milk} with locale en_US is sent as {name=Milk,
                // warehouse_locale=en_US}.
                batch.warehouseLocation?.locale?.let {
                    requestParams["warehouse_locale"] = it
                }
                val deliveryId = deliveryId
                val typeSafeRequest = typeSafeRequest
                // The local in-flight item is updated only after the post succeeds, using
                // shopperOrderItemId from its result.
                inStorePickingOrderItemRepo.postOrderItemChangeCustomItem(batchId, deliveryId, requestParams, typeSafeRequest)
                    .flatMapCompletable { updateResult ->
                        orderItemsRepo.updateShopperAddedItem(batchId, orderItemInFlightId, updateResult.shopperOrderItemId)
                    }
                    .onErrorResumeNext { error ->
                        when {
                            // Being checked first, this branch handles every RpcException: it is
                            // logged to analytics, then re-emitted after a one-second timer on the
                            // computation scheduler.
                            error is RpcException -> {
                                analyticsApi.logAnalyticsEvent("ISPutOrPostCustomItemServerTapeJob_event", error)
                                Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                                    .flatMapCompletable { Completable.complete() }
                                    .andThen(Completable.error(error))
                            }

                            // 409 Conflict, 401 Unauthorized
                            error is HttpException && (!error.isUnretriableHttpException() ||
                                    error.code() == 409 || error.code() == 401) -> {
                                // Retriable HTTP errors, 409 and 401 fail at once with no delay.
                                Completable.error(error)
                            }

                            error !is HttpException && (error !is RpcException || !error.isUnretriableRpcException() ||
                                    error.httpCode == 409 || error.httpCode == 401) -> {
                                // With RpcException handled above, this passes on at once any
                                // error that is neither HttpException nor RpcException.
                                Completable.error(error)
                            }

                            else -> {
                                // Reached only by an HttpException that isUnretriableHttpException
                                // flags and whose code is neither 409 nor 401. The error still
                                // propagates, just one second later.
                                Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                                    .flatMapCompletable { Completable.complete() }
                                    .andThen(Completable.error(error))
                            }
                        }
                    }
            }
    }

    /**
     * The job id is the order item id, not the delivery id.
     */
    override fun getId(): Long {
        return orderItemId
    }

    companion object {
        /**
         * Logs the params and enqueues the job. The caller's params map is kept as the job's
         * params; none given is an empty map.
         */
        fun add(
            jobQueue: JobQueue<BaseJob>,
            batchId: Long,
            deliveryId: Long,
            orderItem: ISOrderItem,
            params: Map<String, Any?>?,
            request: AddItemRequest?
        ): Completable {
            val message = "---- adding task to Q - job for custom item [params: $params]"
            val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
            // With a codeowner team, that team's logger is used, and the !! throws if
            // teamTimberLoggers has no entry for it; otherwise TimberLogger is used.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.d(message)
            // params becomes a new map of only the non-null values, and a null map becomes empty.
            // For example, {qty=2, note=null} is stored as {qty=2}. A null item name becomes an
            // empty string.
            return jobQueue.add(
                ISPutOrPostCustomItemServerTapeJob(
                    batchId = batchId,
                    deliveryId = deliveryId,
                    orderItemId = orderItem.id,
                    orderItemInFlightId = orderItem.inFlightId,
                    params = params.orEmpty().filterValues { it != null } as Map<String, Any>,
                    itemName = orderItem.item.name.orEmpty(),
                    request
                )
            )
        }
    }
}
