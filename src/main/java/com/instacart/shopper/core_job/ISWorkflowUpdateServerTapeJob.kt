/*
 * Reports a workflow state change to the server for a batch or for a delivery, as a job whose
 * three constructor fields are serialized with Moshi. The @Transient fields are filled from the
 * CoreJobParent component whenever an instance is constructed, so creating or deserializing a job
 * needs that component from ComponentHolder. executeWork takes the batch path when batchId is set
 * and the delivery path otherwise. When the new state is the last state of the batch type's flow,
 * the batch path also marks the batch for feedback and tracks completion.
 */
package com.instacart.shopper.core_job

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderFactory
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.beta_program.BetaProgramImpl
import com.instacart.shopper.dashboard.batch_feedback.ISBatchFeedbackRepoApiImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.state.flow
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

/**
 * Both ids are nullable; executeWork prefers batchId while getId prefers deliveryId, and each
 * fails when neither is set.
 */
@JsonClass(generateAdapter = true)
class ISWorkflowUpdateServerTapeJob(
    @Json(name = "batchId") val batchId: Long?,
    @Json(name = "deliveryId") val deliveryId: Long?,
    @Json(name = "workflow") val workflow: ISWorkflow
) : BaseJob {

    /**
     * Each of these six fields repeats the same component lookup and cast; all run on every
     * construction, including deserialization.
     */
    @Transient
    private val batchRepoApi: ISBatchRepoApi =
            (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).batchRepo()

    @Transient
    private val orderDeliveryRepoApi: OrderDeliveryApi =
            (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).deliveryRepo()

    @Transient
    private val analyticsApi: ISAnalyticsApi =
            (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).legacyAnalyticsApi()

    @Transient
    private val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactory =
            (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).analyticsDataBuilderFactory()

    @Transient
    private val batchFeedbackRepoApi: ISBatchFeedbackRepoApiImpl =
            (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).batchFeedbackRepoApi()

    @Transient
    private val betaProgram: BetaProgramImpl =
            (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).betaProgram()

    /**
     * updateMe becomes the body of the batch transition request and holds exactly the state name
     * and the formatted transition time.
     */
    override fun executeWork(): Completable {
        val updateMe = hashMapOf<String, Any?>()
        return if (batchId != null) {

            // onErrorResumeNext catches every upstream error, so a failed cast in map or a failed
            // read also leads to the fetch, not only the two-second timeout.
            batchRepoApi.batchOnce(batchId, true)
                    .map { it.value() as ISBatch }
                    .timeout(2, TimeUnit.SECONDS)
                    // If the stored batch can't be read in time, fetch it again and apply the new workflow.
                    .onErrorResumeNext { error ->
                        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
                        // The !! throws if teamTimberLoggers has no entry for the CODEOWNER team.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.a(error, "batch lookup failed for id [$batchId]")
                        // Only the fetch's first emission is used, with data forced non-null and
                        // cast; later steps read only the batch's id and batchType, and take state
                        // and time from this job's workflow.
                        batchRepoApi.sendFetchBatchAndOrderItemsRequest(batchId)
                                .map { (it.data!! as ISBatch).copy(workflow = workflow) }
                                .toObservable()
                                .firstOrError()
                    }
                    .flatMapCompletable { batch ->
                        updateMe["state"] = workflow.state.name
                        // A null transitionedAt throws inside flatMapCompletable, which RxJava
                        // turns into an error of the returned Completable before any request is
                        // sent.
                        updateMe["transitioned_at"] = workflow.transitionedAt?.toStringServerFormat()!!
                        // onErrorComplete below wraps only the completion step, so a failed post
                        // still fails the job.
                        batchRepoApi.postBatchStateTransition(batch.id, updateMe)
                                .flatMapCompletable {
                                    Completable.fromAction {
                                        // Reaching the last state of the batch's flow means the batch is done.
                                        if (batch.batchType.flow.last().workflowState == workflow.state) {
                                            batchFeedbackRepoApi.needsFeedbackBatchId.accept(batch.id)
                                            val analyticsData: ISAnalyticsDataBuilder =
                                                    analyticsDataBuilderFactory.forTracking("batch.completed")
                                            analyticsData.with(batch)
                                            analyticsApi.track(analyticsData)
                                        }
                                    }
                                            .doOnError { error ->
                                                val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
                                                // After this, onErrorComplete turns any
                                                // completion-step failure, such as last() throwing
                                                // on an empty flow, into success, so the job's
                                                // result depends only on the post.
                                                val logger: Logger =
                                                        if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                                logger.a("ISWorkflowUpdateServerTapeJob error transitioning batch $error")
                                            }
                                            .onErrorComplete()
                                }

                    }
        } else {
            // If both ids are null, the !! throws while executeWork builds the Completable, not as
            // an error signal; transitionedAt is passed unformatted, and ignoreElements keeps only
            // completion or error.
            orderDeliveryRepoApi.postDeliveryStateTransition(deliveryId!!, workflow.state.name, workflow.transitionedAt!!)
                    .ignoreElements()
        }
    }

    /**
     * A job with both ids returns deliveryId; one with neither throws IllegalStateException from
     * error.
     */
    override fun getId(): Long = deliveryId ?: batchId ?: error("batch and delivery null!!")
}
