package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.card.HidingBatchesOrientationState
import com.instacart.shopper.orientation.OrientationIdentifier
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.util.Date

/**
 * Records the swipe tutorial as completed, then clears the tutorial state on the batch's card, as
 * the resurfaced-batch mapper does for its orientation.
 */
internal class HiddenBatchSwipeTutorialCompletedMapper(
    private val vm: BatchListSheetVM
) : Function<Any, Observable<ISLce<BatchListSheetResult>>> {
    override fun apply(event: Any): Observable<ISLce<BatchListSheetResult>> {
        event as BatchListSheetEvent.HiddenBatchSwipeTutorialCompletedEvent
        return vm.hidingBatchesOrientations.orientationApi
            .markOrientationCompleted(
                OrientationIdentifier.ID_WORK_EVAL_HIDING_BATCHES_SWIPE_TUTORIAL,
                Date()
            )
            .onErrorComplete()
            .andThen(
                Observable.just<ISLce<BatchListSheetResult>>(
                    ISLce.Content(
                        HiddenBatchSwipeTutorialResult(
                            id = event.virtualBatchId,
                            state = HidingBatchesOrientationState.None
                        )
                    )
                )
            )
    }
}
