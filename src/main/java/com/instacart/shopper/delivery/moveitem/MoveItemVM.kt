/*
 * Drives a screen that steps through a list of misplaced items, one item per step, and marks the
 * MOVE_ITEMS instruct step done on the delivery after the last one. eventToResults turns the three
 * screen events into results. updateStateWithResult folds those results into MoveItemState, which
 * holds the item list and the current step number. resultsToEffects forwards only EffectResult as
 * a one-off effect. Analytics events are sent from inside the event streams.
 */
package com.instacart.shopper.delivery.moveitem

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivering.util.updateStep
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * moveItemDataList must not be empty, because every analytics call reads batchId from its first
 * element and first() throws on an empty list. The initial state holds no items and step 0.
 */
class MoveItemVM(
    @Named("order_delivery_id") private val currentDeliveryId: Long,
    private val moveItemDataList: List<MoveItemData>,
    private val deliveryRepo: OrderDeliveryApi,
    private val analyticsApi: AnalyticsApi
) : MviVM<MoveItemEvent, MoveItemResult, MoveItemState, MoveItemEffect>(
    MoveItemState(
        emptyList(),
        0
    )
) {
    /**
     * Step and load results change state only, so they map to an empty stream and emit no effect.
     */
    override fun resultsToEffects(results: Observable<MoveItemResult>): Observable<MoveItemEffect> {
        return results.flatMap {
            when (it) {
                is MoveItemResult.EffectResult -> {
                    Observable.just(it.effect)
                }
                is MoveItemResult.CurrentStepUpdate -> {
                    Observable.empty()
                }
                is MoveItemResult.ScreenLoadResult -> {
                    Observable.empty()
                }
            }
        }
    }

    override fun updateStateWithResult(
        state: MoveItemState,
        result: MoveItemResult
    ): MoveItemState {
        return when (result) {
            is MoveItemResult.ScreenLoadResult -> {
                state.copy(misplacedItems = result.misplacedItems)
            }
            is MoveItemResult.CurrentStepUpdate -> {
                state.copy(currentStep = result.currentStep)
            }
            is MoveItemResult.EffectResult -> {
                // Its payload reaches the view only through resultsToEffects.
                state
            }
        }
    }

    override fun eventToResults(events: Observable<MoveItemEvent>): Observable<out MoveItemResult> {
        // switchMap lets a newer load event replace an earlier one; each load rebuilds the items
        // from the constructor list, so repeated loads give the same list.
        val screenLoadResults = events.ofType(MoveItemEvent.ScreenLoadEvent::class.java)
            .switchMap {
                analyticsApi.trackDeliveryScanEvent(
                    "move_items.shown",
                    moveItemDataList.first().batchId,
                    currentDeliveryId,
                    null
                )
                val misplacedItems = moveItemDataList.map {
                    MisplacedItem(
                        it.item,
                        it.deliveredQuantity,
                        it.actualCustomerName,
                        it.actualBatchRank,
                        it.initialCustomerName,
                        it.initialBatchRank
                    )
                }
                Observable.just(
                    MoveItemResult.ScreenLoadResult(
                        ArrayList(misplacedItems)
                    )
                )
            }
        // A burst of taps less than 500 ms apart yields only the last tap, so one burst advances
        // one step.
        val closeClickResults = events.ofType(MoveItemEvent.ItemMovedClicked::class.java)
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .flatMap {
                // Takes a single state whose item list is filled, so a tap is acted on only with
                // loaded items.
                this.viewState.filter { !it.misplacedItems.isEmpty() }.take(1)
            }
            .flatMap {
                // The finishing tap has currentStep equal to the item count; with 2 items that is
                // the tap at step 2, which gives nextStep 3 below.
                analyticsApi.trackDeliveryScanEvent(
                    if (it.misplacedItems.size == it.currentStep) "move_items.done_tapped" else "move_items.next_item_tapped",
                    moveItemDataList.first().batchId,
                    currentDeliveryId,
                    null
                )
                val nextStep = it.currentStep + 1
                // With 2 items from step 0, taps give steps 1 and 2, and the third tap gives
                // nextStep 3 > 2, which completes the flow instead of advancing.
                if (nextStep > it.misplacedItems.size) {
                    deliveryRepo.deliveryOnce(currentDeliveryId)
                        .flatMapMaybe { it.value?.let { Maybe.just(it) } ?: Maybe.empty() }
                        .flatMapObservable {
                            val updatedSteps = updateStep(
                                it.clientSettings.instructSteps,
                                StepType.MOVE_ITEMS,
                                StepState.DONE
                            )
                            // GoBack(true) is emitted only after the updated steps are saved; if
                            // the save errors, no GoBack is sent.
                            deliveryRepo.updateInstructStepsCompletable(
                                updatedSteps,
                                currentDeliveryId
                            ).andThen(
                                Observable.just(
                                    MoveItemResult.EffectResult(
                                        MoveItemEffect.GoBack(
                                            true
                                        )
                                    )
                                )
                            )
                        }
                } else {
                    Observable.just(MoveItemResult.CurrentStepUpdate(nextStep))
                }
            }
        val backButtonResults =
            events.ofType(MoveItemEvent.BackButtonClicked::class.java).withLatestFrom(viewState) { _, state ->
                val prevStep = state.currentStep - 1;
                // From step 2 a back tap goes to step 1; from step 1 or 0, prevStep is at most 0,
                // so the screen closes with GoBack(false) and the step is not marked done.
                if (prevStep > 0) {
                    MoveItemResult.CurrentStepUpdate(prevStep)
                } else {
                    analyticsApi.trackDeliveryScanEvent(
                        "move_items.dismissed_tapped",
                        moveItemDataList.first().batchId,
                        currentDeliveryId,
                        null
                    )
                    MoveItemResult.EffectResult(MoveItemEffect.GoBack(false))
                }
            }
        return Observable.mergeArray(screenLoadResults, closeClickResults, backButtonResults)
    }
}
