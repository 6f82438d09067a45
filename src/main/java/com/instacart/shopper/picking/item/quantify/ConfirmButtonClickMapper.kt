/*
 * Turns a confirm-button click into a stream of quantify results by merging three branches. Each
 * branch reads only the first view state that it accepts. Submit tracking emits no results.
 * Validation tracking works on the entered quantity and weight. The submit itself comes last.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ConfirmButtonClickMapper(
    private val vm: ItemQuantifyVM
) : Function<Any, Observable<QuantifyResult>> {
    override fun apply(event: Any): Observable<QuantifyResult> {
        event as QuantifyEvent.ConfirmButtonClicked

        val trackSubmit = vm.viewState
            .filter(TrackSubmitFilter)
            .take(1)
            .flatMapCompletable(TrackSubmitMapper(vm))
            .toObservable<QuantifyResult>()

        val trackValidations = vm.viewState
            .take(1)
            .flatMap(
                TrackValidationsStateFunction(
                    vm = vm,
                    quantity = event.quantity,
                    weight = event.weight
                )
            )

        val onSubmit = vm.viewState
            .filter(SubmitNotLoadingFilter)
            .take(1)
            .flatMap(OnSubmitMapper(vm, event.quantity, event.weight))
            .startWith(Observable.just(QuantifyResult.UpdateSubmitButtonLoading(true)))

        // Only the submit branch recovers from errors. A failure there yields loading false and
        // then an ErrorResult. Loading false follows a successful submit only after the mapper's
        // results complete.
        return Observable.merge(
            trackSubmit,
            trackValidations,
            Observable.concat(
                onSubmit,
                Observable.just(QuantifyResult.UpdateSubmitButtonLoading(false))
            ).onErrorResumeNext(ErrorResultMapper)
        )
    }
}
