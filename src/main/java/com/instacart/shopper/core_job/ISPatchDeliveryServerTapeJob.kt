/*
 * A queued job that patches an order delivery with a stored map of request parameters; its id is
 * the delivery id. add builds the parameters for a batch, a delivery and a workflow state. It then
 * either puts a job on the queue or, when the parameters come out empty, logs and returns without
 * queueing. executeWork hands the job to PatchDeliveryJobSupplier and runs the result on the IO
 * scheduler.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISReceiptCheckerApi
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.PatchDeliveryJobSupplier
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.schedulers.Schedulers

@JsonClass(generateAdapter = true)
class ISPatchDeliveryServerTapeJob(
    @Json(name = "deliveryId") val deliveryId: Long,
    @Json(name = "requestParams") val requestParams: Map<String, Any>
) : BaseJob {

    @Transient
    val orderDeliveryRepoApi: OrderDeliveryApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).deliveryRepo()

    override fun executeWork(): Completable {
        // defer builds the supplier and its Completable on each subscription, so a resubscribed
        // job gets a fresh one.
        return Completable.defer {
            PatchDeliveryJobSupplier(this).get()
        }.subscribeOn(Schedulers.io())
    }

    override fun getId(): Long {
        return deliveryId
    }

    companion object {
        // Logger of the owning team, falling back to the default logger.
        private val log: Logger
            get() {
                val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
                return if (team != null) {
                    // If a team code owner has no entry in teamTimberLoggers, this throws instead
                    // of falling back.
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger.Companion
                }
            }

        fun add(
            taskQueue: JobQueue<BaseJob>,
            batch: ISBatch,
            delivery: ISOrderDelivery,
            state: ISWorkflow.ISWorkflowState,
            workflowId: Long?,
            overrideParams: Map<String, Any>?,
            factory: ISReceiptCheckerApi.Factory
        ): Completable {
            log.d("---- adding task to Q - job for updating [delivery : ${delivery.id}] during [${state.name}]")
            // This first build applies no overrides and only decides whether there is anything to
            // patch; an empty map means no job is queued.
            if (getRequestParamsForPatch(batch, delivery, state, workflowId, receiptCheckerFactory = factory)
                    .isEmpty()
            ) {
                val message = "Trying to add delivery job without any info " +
                        "[delivery: ${delivery.id}] [workflow.state: ${state.name}]"
                // Both branches return without queueing. When skipJobOnEmptyParams is true, the
                // message is only logged at debug level; otherwise an IllegalArgumentException is
                // reported through log.a.
                val errorMessage = if (skipJobOnEmptyParams(batch, delivery, state, factory)) {
                    log.d("$message; skipping")
                    return CompletableEmpty.INSTANCE
                } else {
                    IllegalArgumentException(message)
                }
                log.a(errorMessage, "Failed to add delivery job")
                return CompletableEmpty.INSTANCE
            }
            // Built a second time, now with overrideParams applied on top.
            // Every value put in is non-null (the overrides are Map<String, Any>), so the map is one.
            @Suppress("UNCHECKED_CAST")
            val params =
                getRequestParamsForPatch(batch, delivery, state, workflowId, overrideParams.orEmpty()) as Map<String, Any>
            // The caller gets the queue's own Completable for adding the job; the network patch is
            // issued only when executeWork is subscribed.
            return taskQueue.add(
                ISPatchDeliveryServerTapeJob(
                    deliveryId = delivery.id,
                    requestParams = params
                )
            )
        }
    }
}
