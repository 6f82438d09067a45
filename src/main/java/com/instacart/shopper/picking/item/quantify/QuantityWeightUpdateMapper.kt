/*
 * Turns one quantity/weight edit plus the current view state into a single
 * QuantityWeightUpdateResult, and emits nothing while the state is loading. Validations are
 * reversed and folded with QuantityWeightSuggestionCombiner, starting from an empty result. Each
 * partial result then passes through DeliveryValidationsStep and HintUpdatesStep, and only the
 * last value is emitted.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class QuantityWeightUpdateMapper(private val vm: ItemQuantifyVM) :
    Function<Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState>, Observable<out QuantifyResult>> {
    override fun apply(t: Pair<QuantifyEvent.QuantityWeightUpdate, QuantifyViewState>): Observable<out QuantifyResult> {
        val event = t.first
        val vs = t.second
        // if we are loading data, don't run validation.
        if (vs.isLoading) {
            return Observable.empty()
        }
        val orderItem = vs.orderItem
        val pickedItem = vm.getPickedItem(orderItem)
        val quantity = event.quantity
        val useDigitalScalesExperience = vs.showDigitalScalesExperience
        val weight =
            vm.getWeightToUse(orderItem, quantity, event.weight, useDigitalScalesExperience)
        val validatedQuantity = event.quantity
        // scan emits its seed first, so both steps also see the empty result before any validation
        // is folded in; lastOrError fails if the steps emit nothing.
        return vm.getValidations(pickedItem, validatedQuantity, weight)
            .flatMapIterable(QuantityWeightReversedMapper)
            .scan(
                QuantifyResult.QuantityWeightUpdateResult(),
                QuantityWeightSuggestionCombiner(vm, orderItem, event, weight, vs)
            )
            .flatMap(DeliveryValidationsStep(vm, validatedQuantity, weight))
            .flatMap(HintUpdatesStep(vm))
            .lastOrError()
            .toObservable()
    }
}
