/*
 * Turns a submit click, paired with the current view state, into a stream of results. A loading
 * result comes first. Then the entered weight or quantity and cost are validated, and the request
 * is sent only when the validation output passes SubmitClickedPredicate.
 */
package com.instacart.shopper.picking.item.add

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SubmitClickedFunction(private val vm: ItemAddVM) :
    Function<Pair<ItemAddEvent.SubmitEvent, ItemAddViewState>, ObservableSource<ItemAddResult>> {
    override fun apply(
        it: Pair<ItemAddEvent.SubmitEvent, ItemAddViewState>,
    ): ObservableSource<ItemAddResult> {
        val event = it.first
        val state = it.second

        // Input that fails SubmitClickedPredicate is dropped, so after the loading result nothing more
        // is emitted for that click.
        val validateInputObservable = vm.validateInput(
            state.selectedCostUnit,
            state,
            event.weightOrQuantity,
            event.costPerUnit,
        )
            .filter(SubmitClickedPredicate)
            .flatMapSingle(SubmitRequestFunction(vm, state, event))
            .toObservable()

        // concatArray subscribes to the validation stream only after the loading result is
        // emitted, so loading always comes before any request result.
        return Observable.concatArray(
            Observable.just<ItemAddResult>(ItemAddResult.SubmitLoadingResult()),
            validateInputObservable
        )
    }
}
