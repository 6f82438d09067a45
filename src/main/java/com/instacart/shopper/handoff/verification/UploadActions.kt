/*
 * Queues the server jobs that upload a delivery's identification data. uploadIdentificationData
 * looks at three things: the delivery's certified flag, whether any item has a minimum age, and
 * the collected-identification setting. From these it picks which of
 * createAlcoholIdentificationJob and createCertifiedIdentificationJob to call, and joins their
 * Completables into one sequential chain. Each creator logs a debug line at once and wraps
 * jobQueue.add, logging through logJobEvent on subscribe and on completion. Logger choice is
 * repeated in each method from a team CODEOWNER constant.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.core_job.ISPostDeliveryAlcoholIdentificationsServerTapeJob
import com.instacart.shopper.core_job.PostCertifiedDeliveryIdentificationsServerTapeJob
import com.instacart.shopper.core_job.getRequestParamsForAlcoholIdentifications
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Codeowner_sharedshopper_handoff_verificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Completable

/**
 * Only adds jobs to jobQueue and never reads or removes them.
 */
class UploadActions(val jobQueue: JobQueue<BaseJob>) {

    companion object {
        /**
         * Logs a job event for the given delivery.
         */
        @JvmStatic
        fun logJobEvent(deliveryId: Long, actionLog: String, jobName: String) {
            // With a non-null CODEOWNER the team's entry in teamTimberLoggers is used, and `!!`
            // throws NullPointerException if that map has no entry. With a null CODEOWNER it falls
            // back to TimberLogger.Companion.
            val team = Codeowner_sharedshopper_handoff_verificationimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            // For example, "Completed adding PostCertifiedDeliveryIdentificationsServerTapeJob for
            // delivery 42".
            logger.v(
                "$actionLog $jobName for delivery $deliveryId"
            )
        }
    }

    /*============================ Alcohol =============================================*/

    /**
     * create alcohol identification job
     */
    fun createAlcoholIdentificationJob(
        delivery: ISOrderDelivery
    ): Completable {
        val team = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.d("---- adding alcohol task to Q - job for updating [delivery : ${delivery.id}]")
        getRequestParamsForAlcoholIdentifications(delivery, "alcohol")

        return jobQueue.add(
            ISPostDeliveryAlcoholIdentificationsServerTapeJob(
                delivery.id)
        )
            .doOnSubscribe {
                logJobEvent(
                    delivery.id,
                    "Subscribing to adding",
                    "ISPostDeliveryAlcoholIdentificationsServerTapeJob"
                )
            }.doOnComplete {
                // doOnComplete fires only when the add succeeds, so a failed add logs the
                // subscribe line but no completion line.
                logJobEvent(
                    delivery.id,
                    "Completed adding",
                    "ISPostDeliveryAlcoholIdentificationsServerTapeJob"
                )
            }
    }

    /*============================ Certified =============================================*/

    /**
     * create certified identification job
     */
    fun createCertifiedIdentificationJob(
        delivery: ISOrderDelivery
    ): Completable {
        val team = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.d("---- adding certified delivery identification task to Q - job for updating [delivery : ${delivery.id}]")
        // Unlike the alcohol path, the params built with "certified" are handed to the job itself.
        val identificationRequest =
            getRequestParamsForAlcoholIdentifications(delivery, "certified")
        return jobQueue.add(
            PostCertifiedDeliveryIdentificationsServerTapeJob(
                delivery.id,
                identificationRequest as Map<String, Any>
            )
        )
            .doOnSubscribe {
                logJobEvent(
                    delivery.id,
                    "Subscribing to adding",
                    "PostCertifiedDeliveryIdentificationsServerTapeJob"
                )
            }.doOnComplete {
                logJobEvent(
                    delivery.id,
                    "Completed adding",
                    "PostCertifiedDeliveryIdentificationsServerTapeJob"
                )
            }
    }

    /*============================ Common =============================================*/

    fun uploadIdentificationData(
        delivery: ISOrderDelivery
    ): Completable {
        // The order of adds is the order of execution, because concat subscribes to each task only
        // after the previous one completes.
        val tasks = mutableListOf<Completable>()
        val isCertifiedDelivery = delivery.certifiedDelivery

        // False when itemRestrictionDetails is null or every minimumAge is 0 or less; a single
        // item with 21 makes it true.
        val hasAgeRestrictedItem =
            delivery.itemRestrictionDetails?.any { it.minimumAge > 0 } == true
        val hasCollectedIdentification =
            delivery.clientSettings.hasCollectedCertifiedIdentification
        // The first matching branch wins. A non-certified delivery with a restricted item queues
        // only the alcohol job, whatever the collected flag says. A certified delivery without
        // collected identification, or a non-certified one with no restricted item, queues
        // nothing.
        when {
            hasAgeRestrictedItem && !isCertifiedDelivery -> {
                val team = Codeowner_sharedshopper_handoff_verificationimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.d(
                    "updateDeliveringState signature path ${delivery.clientSettings.deliverySignatureFilePath}"
                )

                tasks.add(createAlcoholIdentificationJob(delivery))
            }

            // Must come before the next branch, which also matches these deliveries and would drop
            // the alcohol job.
            isCertifiedDelivery && hasCollectedIdentification && hasAgeRestrictedItem -> {
                tasks.add(createAlcoholIdentificationJob(delivery))
                tasks.add(createCertifiedIdentificationJob(delivery))
            }

            isCertifiedDelivery && hasCollectedIdentification -> {
                tasks.add(createCertifiedIdentificationJob(delivery))
            }
        }

        // An empty list gives a Completable that completes at once, and an error in the alcohol
        // task stops the certified one.
        return Completable.concat(tasks)
    }
}
