/*
 * Reacts to certified-delivery status updates by advancing the delivery's instruction steps and
 * saving them through OrderDeliveryApi. It also decides when the waiting-for-signature countdown
 * should start. updateCertifiedData may first confirm arrival with a rebuilt step list. Only after
 * that call completes does it pick a second step update based on the status state and send it for
 * the same deliveryId. Both paths read steps and flags from the delivery's clientSettings, so
 * callers must pass a state whose delivery is loaded. processCertifiedTimerIfNeeded returns
 * nothing and reports only through the callback it is given.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.isSignature
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.isCertifiedDelivery
import com.instacart.shopper.delivering.state.rpc.needsAgeCheck
import com.instacart.shopper.delivering.util.moveItemStepIndex
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivering.util.updateStep
import com.instacart.shopper.delivery.CertifiedDeliveryApiImpl
import com.instacart.shopper.delivery.CertifiedDeliveryState
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.DateExt
import io.reactivex.rxjava3.core.Completable
import java.util.Calendar
import java.util.Date
import javax.inject.Named

/**
 * deliveryId, deliveryRepo and trueTime are read directly by the timer and id-verification
 * functions in this package, which is why they are public properties.
 */
class ActiveDeliveryCertified(
    @Named("order_delivery_id")
    val deliveryId: Long,
    val deliveryRepo: OrderDeliveryApi,
    val certifiedDeliveryRepoApi: CertifiedDeliveryApiImpl,
    val trueTime: ISTrueTimeImpl,
) {

    companion object {

        /**
         * Sends StartWaitingForSignatureTimer through processEvent only when all of these hold: a
         * signature step is EXPANDED, the order is certified, a status is known, a timer duration
         * is configured, an age check is needed, the status is awaitingConfirmation, and the saved
         * start stamp has not yet run past the duration.
         */
        @JvmStatic
        fun processCertifiedTimerIfNeeded(
            delivery: ISOrderDelivery,
            deliveringOrderDelivery: DeliveringOrderDelivery,
            status: CertifiedDeliveryStatus?,
            processEvent: (Event) -> Unit
        ) {
            // Only the first step whose type is a signature is looked at; if there is none, or it
            // is in any state other than EXPANDED, nothing else is checked.
            val hasWaitingForSignatureState =
                delivery.clientSettings.instructSteps.find { step ->
                    step.type.isSignature()
                }?.state == StepState.EXPANDED
            val certifiedDelivery = deliveringOrderDelivery.isCertifiedDelivery

            if (hasWaitingForSignatureState && certifiedDelivery && status != null) {
                val deliveringOptions = deliveringOrderDelivery.deliveringOptions

                val hasDeliveryTimer = deliveringOptions.certifiedTimerDurationSeconds != null
                val alcoholCheckRequired = deliveringOrderDelivery.needsAgeCheck()
                // The 0 fallback only keeps the arithmetic below non-null; hasDeliveryTimer is
                // checked first in the condition, so a null duration never starts the timer.
                val timerDuration = deliveringOptions.certifiedTimerDurationSeconds ?: 0L

                // A missing start stamp counts as not expired, so the timer starts. Otherwise the
                // deadline is the stamp plus the duration in seconds. With 120 seconds, a stamp
                // set 90 seconds ago still starts the timer, while one set 125 seconds ago sends
                // no event. The current time comes from Date(), the device clock.
                val waitingForSignatureTimerNeeded = hasDeliveryTimer && alcoholCheckRequired && status.state == CertifiedDeliveryState.awaitingConfirmation &&
                        !(delivery.clientSettings.certifiedTimerStartStamp?.let {
                            Date().after(DateExt.add(it, Calendar.SECOND, timerDuration.toInt()))
                        } ?: false)

                if (waitingForSignatureTimerNeeded) {
                    processEvent(Event.StartWaitingForSignatureTimer())
                }
            }
        }

    }

    /**
     * Builds the saving work for one status update without running it; nothing is sent until the
     * returned Completable is subscribed. data.delivery must be non-null, or the !! throws. The
     * polling path passes fromPollStream as true, so a polled status never confirms arrival.
     */
    fun updateCertifiedData(
        data: ActiveDeliveryState,
        status: CertifiedDeliveryStatus,
        fromPollStream: Boolean,
    ): Completable {
        val deliveryState = data.delivery!!
        val clientSettings = deliveryState.clientSettings
        val orderDeliveryStepList = clientSettings.instructSteps

        // Arrival is confirmed only when there are steps, the status has moved past
        // awaitingArrival, the settings do not already record a confirmed arrival, and the update
        // did not come from polling.
        val confirmArrival = orderDeliveryStepList.isNotEmpty()
                && status.state != CertifiedDeliveryState.awaitingArrival
                && !clientSettings.hasConfirmedArrival
                && !fromPollStream

        // When confirming, nextStep rebuilds the list from the move-item step index with DONE.
        // That rebuilt list is saved with the arrival and is also the base for the status-specific
        // update below; otherwise the stored steps are used unchanged.
        val deliveryInstructSteps = if (confirmArrival) {
            val lastIndex = moveItemStepIndex(clientSettings)
            nextStep(orderDeliveryStepList, lastIndex, StepState.DONE)
        } else {
            orderDeliveryStepList
        }

        val arrivalConfirmation = if (confirmArrival) {
            deliveryRepo.confirmArrivalAndUpdateDeliverySteps(deliveryId, deliveryInstructSteps)
        } else {
            Completable.complete()
        }.andThen(
            Completable.defer {
                if (deliveryInstructSteps.isNotEmpty()) {
                    when (status.state) {
                        CertifiedDeliveryState.alcoholRefunded -> {
                            // For a refunded alcohol order, the age-check step index goes to
                            // nextStep with ERROR. The step right after the move-item step is then
                            // set to DONE unless the base list already shows it done. indexOfFirst
                            // yields -1 when no age-check step exists, and that value is passed on
                            // as is.
                            val indexOfAlcoholCheck = deliveryInstructSteps.indexOfFirst { step ->
                                step.type === StepType.VERIFY_AGE_CHECK
                            }.let { nextIndex ->
                                nextStep(deliveryInstructSteps, nextIndex, StepState.ERROR)
                            }.let { stepList ->
                                val nextItemIndex = moveItemStepIndex(clientSettings) + 1
                                if (!deliveryInstructSteps[nextItemIndex].isDone) {
                                    /**
                                     * Mark the step right after the move-item step
                                     * as done immediately.
                                     */
                                    stepList.updateStep(deliveryInstructSteps[nextItemIndex].type, StepState.DONE)
                                } else {
                                    stepList
                                }
                            }
                            updateInstructStepsCompletable(
                                deliveryRepo,
                                indexOfAlcoholCheck,
                                deliveryId
                            )
                        }
                        CertifiedDeliveryState.awaitingConfirmation -> {
                            // Only age-checked orders change here: the age-check step index goes
                            // to nextStep with DONE, and other orders save nothing for this state.
                            if (data.deliveringOrderDelivery?.needsAgeCheck() == true) {
                                val listWithDoneAgeCheck = deliveryInstructSteps.indexOfFirst { step ->
                                    step.type === StepType.VERIFY_AGE_CHECK
                                }.let { signatureIndex ->
                                    nextStep(deliveryInstructSteps, signatureIndex, StepState.DONE)
                                }
                                updateInstructStepsCompletable(
                                    deliveryRepo,
                                    listWithDoneAgeCheck,
                                    deliveryId
                                )
                            } else {
                                Completable.complete()
                            }
                        }
                        // A secondary signature confirmation and a completed delivery are handled
                        // alike: the first signature step index goes to nextStep with DONE.
                        CertifiedDeliveryState.signatureSecondaryConfirmation,
                        CertifiedDeliveryState.completed -> {
                            val listDoneSignatureStep = deliveryInstructSteps.indexOfFirst { step ->
                                step.type.isSignature()
                            }.let { nextIndex ->
                                nextStep(deliveryInstructSteps, nextIndex, StepState.DONE)
                            }
                            updateInstructStepsCompletable(deliveryRepo, listDoneSignatureStep, deliveryId)
                        }
                        CertifiedDeliveryState.returningItems -> {
                            // Returning items follows the refunded-alcohol branch but starts from
                            // the signature step with ERROR. The step after the move-item step is
                            // again set to DONE if it is not done yet.
                            val indexOfSignatureStep = deliveryInstructSteps.indexOfFirst { step ->
                                step.type.isSignature()
                            }.let { nextIndex ->
                                nextStep(deliveryInstructSteps, nextIndex, StepState.ERROR)
                            }.let { stepList ->
                                val nextItemIndex = moveItemStepIndex(clientSettings) + 1
                                if (!deliveryInstructSteps[nextItemIndex].isDone) {
                                    /**
                                     * Mark the step right after the move-item step
                                     * as done immediately.
                                     */
                                    stepList.updateStep(deliveryInstructSteps[nextItemIndex].type, StepState.DONE)
                                } else {
                                    stepList
                                }
                            }
                            updateInstructStepsCompletable(deliveryRepo, indexOfSignatureStep, deliveryId)
                        }
                        else -> {
                            // Any other state, like an empty step list, saves no steps, but the
                            // arrival confirmation before it still runs.
                            Completable.complete()
                        }
                    }
                } else {
                    Completable.complete()
                }
            }
        )

        return arrivalConfirmation
    }

}
