/*
 * Maps a delivery's client settings to a Completable that enqueues one VerificationJob on the
 * owning RxVerificationApiImpl's queue. A missing consultation or relationship, or a missing
 * signature path when one is required, is only logged at level a. The job is still built and
 * added.
 */
package com.instacart.shopper.pharma.rx.jobs

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.log.Codeowner_sharedshopper_pharma_rximpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class UploadVerificationMapper(
    private val impl: RxVerificationApiImpl,
    private val deliveryId: Long,
    private val requireSignature: Boolean
) : Function<OrderDeliveryClientSettings, Completable> {

    override fun apply(settings: OrderDeliveryClientSettings): Completable {
        // Deferring runs the checks and the enqueue at each subscription, not when apply is
        // called, so nothing is queued until the Completable is subscribed.
        return Completable.defer {
            val team = Codeowner_sharedshopper_pharma_rximpl.CODEOWNER
            // With a team code owner set, the logger is looked up in teamTimberLoggers, and !!
            // throws if that team has no entry; otherwise TimberLogger is used.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("---- adding task to Q - job for updating [delivery : $deliveryId]")

            if (settings.deliveryIdentification.consultation == null) {
                logger.a("Trying to add a verification job without consultation value")
            }

            if (settings.deliveryIdentification.patientRelationship == null) {
                logger.a("Trying to add a verification job without relation value")
            }

            if (requireSignature && settings.deliverySignatureFilePath == null) {
                logger.a("Trying to add a verification job without signature file value")
            }

            val job = VerificationJob(
                deliveryId = deliveryId,
                identification = settings.deliveryIdentification,
                filePath = settings.deliverySignatureFilePath
            )
            // The Completable from add is the result, so doOnComplete logs only after the queue
            // signals the job was added.
            impl.baseJobQueue.add(job)
        }.doOnSubscribe {
            val team = Codeowner_sharedshopper_pharma_rximpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("Subscribing to adding VerificationJob for delivery $deliveryId")
        }.doOnComplete {
            val team = Codeowner_sharedshopper_pharma_rximpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("Completed adding VerificationJob for delivery $deliveryId")
        }
    }
}
