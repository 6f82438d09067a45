package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationBlockingScreen
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class AcceptBatchEventMapper(
    private val vm: BatchAcceptanceVM,
) : Function<AcceptBatchEvent, ObservableSource<ISLce<ViewResult>>> {

    override fun apply(t: AcceptBatchEvent): ObservableSource<ISLce<ViewResult>> {
        // Only batch-list acceptances check the location prompt. Every other source counts as
        // valid at once.
        val validationObservable: Observable<PreventLocationOffValidationResult> =
            if (vm.batchData is BatchAcceptanceData.BatchListBatchAcceptanceData) {
                vm.preventLocationOffBlockingFstValidator.shouldShowValidator(
                    screen = PreventLocationOffValidationBlockingScreen.BatchListBatchAcceptance,
                    isValidatorForHsr = true
                ).toObservable()
            } else {
                Observable.just(PreventLocationOffValidationResult.Valid)
            }

        // onErrorReturn sits after the flatMap, so errors from both the validator and the accept
        // become one error result instead of ending the stream.
        val acceptance = validationObservable
            .flatMap(AcceptBatchValidationMapper(vm))
            .onErrorReturn(AcceptBatchErrorMapper)

        // Loading is emitted first with the action still enabled. concatArray subscribes to the
        // acceptance only after that.
        return Observable.concatArray(
            Observable.just(
                ISLce.Loading(
                    AcceptBatchResult(loading = true)
                )
            ),
            acceptance
        )
    }
}
