/*
 * Maps a quantify view state to an analytics-only stream. It works out the picked item and the
 * weight to use, fetches validations for them, and tracks each validation result. The returned
 * observable emits no `QuantifyResult` values; it only completes or fails once every result has
 * been tracked.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.validations.ValidationResult
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TrackValidationsStateFunction(
    private val vm: ItemQuantifyVM,
    private val quantity: Double,
    private val weight: Double
) : Function<QuantifyViewState, ObservableSource<QuantifyResult>> {

    override fun apply(state: QuantifyViewState): ObservableSource<QuantifyResult> {
        val scalesExperience = state.showDigitalScalesExperience
        val orderItem = state.orderItem
        val pickedItem = vm.getPickedItem(orderItem)
        // `toInt` truncates, so a quantity of 2.7 is validated as 2. The untruncated `quantity` is
        // still passed to the tracking function.
        val qtyToUse = quantity.toInt()
        // The weight depends on the order item, the truncated count, the given weight and whether
        // the digital-scales experience is shown.
        val weightToUse = vm.getWeightToUse(orderItem, qtyToUse, weight, scalesExperience)
        // `flatMapIterable` splits each emitted list into single results, and `flatMapCompletable`
        // tracks each one. `toObservable` then converts completion into an `Observable` that never
        // emits an item.
        return vm.getValidations(pickedItem, qtyToUse, weightToUse)
            .flatMapIterable { it }
            .flatMapCompletable(
                TrackValidationsResultFunction(
                    quantity = quantity,
                    weightToUse = weightToUse,
                    pickedItem = pickedItem,
                    orderItem = orderItem,
                    vm = vm,
                    state = state
                )
            ).toObservable()
    }
}
