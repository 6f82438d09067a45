package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class AcceptBatchSwitch(
    private val vm: BatchAcceptanceVM,
) : Function<ViewState, ObservableSource<ISLce<AcceptBatchResult>>> {

    /**
     * Subscription and delivery both use the event handler scheduler, so the consumers and the
     * mapper run there. Tracking runs before mapping.
     */
    override fun apply(t: ViewState): ObservableSource<ISLce<AcceptBatchResult>> {
        return vm.eventHandler.accept()
            .subscribeOn(vm.eventHandlerScheduler)
            .observeOn(vm.eventHandlerScheduler)
            .doOnSuccess(AcceptBatchSuccessConsumer(vm))
            .doOnError(AcceptBatchErrorConsumer(vm))
            .toObservable()
            .map(AcceptBatchResultMapper)
    }
}
