/*
 * Turns the already-delivered screen's events into results, state and one-shot effects. FinishFlow
 * loads the delivery once and tracks an analytics event chosen by scan type. It then marks the
 * first bag-or-package scan instruct step done, saves the step list, and only after that emits a
 * Finish effect. A missing delivery skips straight to Finish. DismissAlert clears the error, while
 * Error results store their throwable in state for the scaffold to show. Only Effect results reach
 * the effect stream.
 */
package com.instacart.shopper.delivery.delivered

import com.instacart.shopper.data.delivery.isBagOrPackageScan
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.simpleLog
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class AlreadyDeliveredVM(
    @param:Named("batch_id")
    val batchId: Long,
    @param:Named("order_delivery_id")
    val deliveryId: Long,
    @param:Named("scan_type")
    private val scanType: ScanType,
    private val deliveryRepo: OrderDeliveryApi,
    private val analyticsApi: AnalyticsApi
) : MviVM<AlreadyDeliveredEvent, AlreadyDeliveredResult, AlreadyDeliveredState, AlreadyDeliveredEffect>(AlreadyDeliveredState()) {

    override fun errorResult(e: Throwable) = AlreadyDeliveredResult.Error(e)

    override fun eventToResults(eventStream: Observable<AlreadyDeliveredEvent>): Observable<out AlreadyDeliveredResult> {
        return Observable.mergeArray(
            eventStream.ofType(AlreadyDeliveredEvent.FinishFlow::class.java).flatMap {
                deliveryRepo.deliveryOnce(deliveryId)
                    .toObservable()
                    .flatMap { optionalDelivery ->
                        val delivery = optionalDelivery.value
                        // With no delivery there is nothing to track or update, so the screen
                        // finishes right away.
                        if (delivery == null) {
                            Timber.w("AlreadyDeliveredVM: Delivery missing for batchId=$batchId deliveryId=$deliveryId, finishing screen")
                            return@flatMap Observable.just(
                                AlreadyDeliveredResult.Effect(AlreadyDeliveredEffect.Finish())
                            )
                        }
                        // BAG_SCAN and PACKAGE_SCAN share the bag_scan key. UNKNOWN logs the step
                        // list and yields null, so no analytics event is sent, but the step update
                        // below still runs.
                        val trackString = when (scanType) {
                            ScanType.BAG_SCAN -> "bag_scan.cant_scan.already_delivered.continue_tapped"
                            ScanType.PACKAGE_SCAN -> "bag_scan.cant_scan.already_delivered.continue_tapped"
                            ScanType.ITEM_SCAN -> "item_scan.cant_scan.already_delivered.continue_tapped"
                            ScanType.UNKNOWN -> {
                                Timber.e("AlreadyDeliveredVM: Unknown scan type: ${delivery.clientSettings.instructSteps.simpleLog()}")
                                null
                            }
                        }
                        if (trackString != null) {
                            analyticsApi.trackDeliveryScanEvent(trackString, batchId, deliveryId, null)
                        }

                        // update bag scan to done
                        val index = delivery.clientSettings.instructSteps.indexOfFirst { it.type.isBagOrPackageScan() }
                        val updatedStepList = delivery.clientSettings.instructSteps.nextStep(index, StepState.DONE)
                        // andThen holds back Finish until the saved step list completes, so the
                        // screen closes only after the update is persisted.
                        deliveryRepo.updateInstructStepsCompletable(updatedStepList, deliveryId)
                            .andThen(Observable.just(AlreadyDeliveredResult.Effect(AlreadyDeliveredEffect.Finish())))
                    }
            },
            eventStream.ofType(AlreadyDeliveredEvent.DismissAlert::class.java)
                .map { AlreadyDeliveredResult.DismissAlert() }

        )
    }

    /**
     * Error replaces the state with the new throwable, and DismissAlert resets it to null. Effect
     * results fall through to else and leave the state unchanged.
     */
    override fun updateStateWithResult(
        state: AlreadyDeliveredState,
        result: AlreadyDeliveredResult
    ): AlreadyDeliveredState {
        return when (result) {
            is AlreadyDeliveredResult.Error -> AlreadyDeliveredState(
                throwable = result.throwable
            )
            is AlreadyDeliveredResult.DismissAlert ->
                AlreadyDeliveredState(throwable = null)
            else -> state
        }
    }

    override fun resultsToEffects(resultStream: Observable<AlreadyDeliveredResult>): Observable<AlreadyDeliveredEffect> {
        // concatMap keeps effects in result order, and every non-Effect result maps to an empty
        // stream, so only Finish ever reaches this stream.
        return resultStream
            .concatMap { result ->
                if (result is AlreadyDeliveredResult.Effect) {
                    Observable.just(result.effect)
                } else {
                    Observable.empty()
                }
            }
    }

}
