/*
 * Drives the block-customer feedback screen as an MVI view model: events become results, results
 * fold into BlockCustomerState, and no effects are emitted. A screen load reads feedback meta from
 * the Omega transitioner. A Block event emits Loading, saves the block choice into the delivery's
 * survey settings, re-reads the delivery and moves the Omega flow to its next state with that
 * survey. Errors become an alert whose dismiss action feeds a RemoveAlert event back through
 * processInput.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import javax.inject.Named

class BlockCustomerVM(
    @Named("order_delivery_id")
    val deliveryId: Long,
    val omega: OmegaStateTransitioner,
    val deliveryRepo: OrderDeliveryApi
) : MviVM<MviEvent, MviResult, BlockCustomerState, MviEffect>(BlockCustomerState()) {

    /**
     * Maps a throwable to the Error result, which updateStateWithResult turns into an alert that
     * clears itself through RemoveAlert.
     */
    override fun errorResult(e: Throwable): MviResult {
        return BlockCustomerResult.Error(e)
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        val screenLoad = events.ofType(BlockCustomerEvent.ScreenLoad::class.java)
            .switchMap {
                omega
                    .meta(OmegaStateDeliveryFeedback.MetaFeedback::class)
                    .flatMap { feedback -> Observable.just(BlockCustomerResult.ScreenLoad(feedback)) }
            }

        val reasonSelected = events.ofType(BlockCustomerEvent.Block::class.java)
            .flatMap { action ->
                val blockResults = deliveryRepo.updateDeliverySetting({
                    it.copy(
                        deliveryFeedbackSurvey = it.deliveryFeedbackSurvey.copy(shouldBlockCustomer = action.canBlock)
                    )
                }, deliveryId)
                    .andThen(deliveryRepo.deliveryOnce(deliveryId).map { it.value() }.toObservable())
                    .flatMapCompletable { delivery ->
                        val clientSettings = delivery.clientSettings
                        omega.move(
                            OmegaState.MoveType.NEXT,
                            OmegaConditionChecker.MoveArguments(
                                deliveryFeedbackSurvey = clientSettings.deliveryFeedbackSurvey.toOmegaDeliveryFeedbackSurvey()
                            )
                        )
                    }
                    .toObservable<BlockCustomerResult>()
                // concatArray makes Loading reach the state before the save starts. blockResults
                // only completes or errors and emits no items, because it comes from a
                // Completable.
                Observable.concatArray(
                    Observable.just<BlockCustomerResult>(BlockCustomerResult.Loading()),
                    blockResults
                )
            }

        val removeAlert = events.ofType(BlockCustomerEvent.RemoveAlert::class.java)
            .map { BlockCustomerResult.RemoveAlert() }

        // All three streams run at once, so a RemoveAlert can arrive while a block request is
        // still in flight.
        return Observable.mergeArray(screenLoad, reasonSelected, removeAlert)
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        return Observable.never()
    }

    override fun updateStateWithResult(state: BlockCustomerState, result: MviResult): BlockCustomerState {
        // Error keeps the loaded meta and only stops loading and sets the alert. RemoveAlert
        // clears the alert without touching isLoading.
        return when (val type = result as BlockCustomerResult) {
            is BlockCustomerResult.Loading -> state.copy(isLoading = true)

            is BlockCustomerResult.ScreenLoad -> state.copy(
                isLoading = false,
                meta = type.metaFeedback
            )

            is BlockCustomerResult.Error -> state.copy(
                isLoading = false,
                alertSpec = type.throwable.toAlertSpec { processInput(BlockCustomerEvent.RemoveAlert()) }
            )

            is BlockCustomerResult.RemoveAlert -> state.copy(alertSpec = null)
        }
    }
}
