/*
 * Builds one Completable for finishing the delivery each time get is called. Geofence removal,
 * identification jobs and Rx verification are built as separate Completables, merged, and passed
 * with the delivery id to the Omega transitioner's helper for a NEXT move. All collaborators come
 * from the DeliveryActions bundle. The delivery models decide which parts are real work and which
 * stay CompletableEmpty.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.needsAgeCheck
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

/**
 * Stops geofence monitoring, runs the identification and Rx verification jobs
 * and moves the delivery to the next Omega state once they are done.
 */
class DeliveryCompletionSupplier(
    val geofence: DeliveringOrderDelivery.DeliveringGeofence?,
    val actions: DeliveryActions,
    val delivery: DeliveringOrderDelivery,
    val orderDelivery: ISOrderDelivery,
) : Supplier<Completable> {

    override fun get(): Completable {
        // Geofence ids are rebuilt as deliveryId-index, one per location; for example, delivery 42
        // with three locations removes 42-0, 42-1 and 42-2. A null geofence leaves nothing to
        // remove.
        val completable: Completable = if (geofence != null) {
            val size = geofence.geofenceLocations.size
            val geofenceIds = ArrayList<String>(size)
            for (i in 0 until size) {
                geofenceIds.add("${actions.deliveryId}-$i")
            }
            actions.geofenceApi.removeMonitoring(geofenceIds)
        } else {
            CompletableEmpty.INSTANCE
        }

        val deliveringVerification = delivery.deliveringVerification
        val verificationStatus = deliveringVerification?.idVerificationStatus
        val deliveringOptions = delivery.deliveringOptions
        // An ID verification already marked completed skips every identification job.
        val identificationJobs: Completable =
            if (verificationStatus == DeliveryVerification.IDVerificationStatus.ID_VERIFICATION_STATUS_ALREADY_COMPLETED) {
                CompletableEmpty.INSTANCE
            } else {
                val activeDeliveryIdentification = actions.activeDeliveryIdentification
                val jobs = ArrayList<Completable>()
                val hasCertifiedTimer = deliveringOptions.certifiedTimerDurationSeconds != null
                val needsAgeCheck = delivery.needsAgeCheck()
                val hasCollectedCertifiedIdentification =
                    orderDelivery.clientSettings.hasCollectedCertifiedIdentification
                // An age check without a certified timer runs only the alcohol job. A timer with
                // collected certified ID runs the alcohol and then the certified job when an age
                // check is needed, otherwise the certified job alone. A timer without collected ID
                // adds nothing, so the empty concat completes at once.
                if (needsAgeCheck && !hasCertifiedTimer) {
                    val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        // The team must have an entry in teamTimberLoggers, or the !! throws.
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger.Companion
                    }
                    logger.d("updateDeliveringState signature path ${orderDelivery.clientSettings.deliverySignatureFilePath}")
                    jobs.add(activeDeliveryIdentification.createAlcoholIdentificationJob(orderDelivery))
                } else if (hasCertifiedTimer && hasCollectedCertifiedIdentification && needsAgeCheck) {
                    jobs.add(activeDeliveryIdentification.createAlcoholIdentificationJob(orderDelivery))
                    jobs.add(activeDeliveryIdentification.createCertifiedIdentificationJob(orderDelivery))
                } else if (hasCertifiedTimer && hasCollectedCertifiedIdentification) {
                    jobs.add(activeDeliveryIdentification.createCertifiedIdentificationJob(orderDelivery))
                }
                // concat subscribes the jobs one after another, so the alcohol job finishes before
                // the certified one starts.
                Completable.concat(jobs)
            }

        // Rx verification runs when any delivered item carries the Rx flag, and it uploads with
        // the signature setting from the delivering options.
        val hasRxItem = delivery.deliveringItem.items.any {
            it.itemFlags.contains(DeliveryOrderItem.ItemFlag.ITEM_FLAG_IS_RX_ITEM)
        }
        val rxVerification: Completable = if (hasRxItem) {
            val rxVerificationApi = actions.rxVerificationApi
            val shouldCollectSignature = deliveringOptions.shouldCollectSignature
            rxVerificationApi.uploadVerification(actions.deliveryId, shouldCollectSignature)
        } else {
            CompletableEmpty.INSTANCE
        }

        // mergeArray subscribes the three parts at the same time and completes only when all of
        // them do; an error from any of them ends the merged Completable with that error.
        val mergeArray = Completable.mergeArray(completable, identificationJobs, rxVerification)
        val moveArguments = MoveArguments(actions.deliveryId)
        return actions.omega._helper.move(OmegaState.MoveType.NEXT, moveArguments, mergeArray)
    }
}
