/*
 * Queues server jobs that post a delivery's identification data, one kind for alcohol and one for
 * certified deliveries. Each create method picks a logger by code owner, logs a debug line, builds
 * its job from the delivery and hands it to the shared JobQueue. It returns the queue's
 * Completable with logging hooks attached. Per RxJava, the subscribe and complete log lines only
 * appear once the caller subscribes.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.core_job.ISPostDeliveryAlcoholIdentificationsServerTapeJob
import com.instacart.shopper.core_job.PostCertifiedDeliveryIdentificationsServerTapeJob
import com.instacart.shopper.core_job.getRequestParamsForAlcoholIdentifications
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Completable

class ActiveDeliveryIdentification(
    val jobQueue: JobQueue<BaseJob>,
) {
    /**
     * The alcohol job is built from the delivery id alone.
     */
    fun createAlcoholIdentificationJob(delivery: ISOrderDelivery): Completable {
        // Use the team's logger when a code owner is set, otherwise the default one
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        // The !! throws a NullPointerException when a team is set but teamTimberLoggers has no
        // logger for it.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("---- adding alcohol task to Q - job for updating [delivery : ${delivery.id}]")
        getRequestParamsForAlcoholIdentifications(delivery, "alcohol")
        val job = ISPostDeliveryAlcoholIdentificationsServerTapeJob(
            deliveryId = delivery.id,
        )
        val completable =  jobQueue.add(job)
        return completable
            .doOnSubscribe { logJobEvent(delivery.id, "Subscribing to adding", "ISPostDeliveryAlcoholIdentificationsServerTapeJob") }
            .doOnComplete { logJobEvent(delivery.id, "Completed adding", "ISPostDeliveryAlcoholIdentificationsServerTapeJob") }
    }

    /**
     * Unlike the alcohol job, this job also carries the request params built for the "certified"
     * type.
     */
    fun createCertifiedIdentificationJob(delivery: ISOrderDelivery): Completable {
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("---- adding certified delivery identification task to Q - job for updating [delivery : ${delivery.id}]")
        val requestParams = getRequestParamsForAlcoholIdentifications(
            delivery,
            "certified"
        )
        val job = PostCertifiedDeliveryIdentificationsServerTapeJob(
            deliveryId = delivery.id,
            requestParams = requestParams as Map<String, Any>,
        )

        return jobQueue.add(job).doOnSubscribe {
            logJobEvent(delivery.id, "Subscribing to adding", "PostCertifiedDeliveryIdentificationsServerTapeJob")
        }.doOnComplete {
            logJobEvent(delivery.id, "Completed adding", "PostCertifiedDeliveryIdentificationsServerTapeJob")
        }
    }

    companion object {
        /**
         * Writes a verbose line such as "Completed adding
         * PostCertifiedDeliveryIdentificationsServerTapeJob for delivery 42".
         */
        private fun logJobEvent(deliveryId: Long, event: String, job: String) {
            // The logger comes from the sharedshopper_deliveringimpl code owner, not the
            // librariespicking_jobs one that the create methods use.
            val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("$event $job for delivery $deliveryId")
        }
    }
}
