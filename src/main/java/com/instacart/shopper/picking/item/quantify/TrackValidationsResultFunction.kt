/*
 * Turns each `ValidationResult` into a `Completable` that records quantify analytics for that
 * result. The event carries the quantity, weight, picked item, order item and state captured when
 * this function was built. `TrackValidationsStateFunction` applies it to every validation result
 * through `flatMapCompletable`.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.isReplacing
import com.instacart.shopper.picking.validations.ValidationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class TrackValidationsResultFunction(
    private val quantity: Double,
    private val weightToUse: Double,
    private val pickedItem: ISItem,
    private val orderItem: ISOrderItem?,
    private val vm: ItemQuantifyVM,
    private val state: QuantifyViewState
) : Function<ValidationResult, CompletableSource> {
    /**
     * The action object, including the `isReplacing` flag, is built as soon as `apply` runs.
     * `Completable.fromAction` only executes it when the returned `Completable` is subscribed.
     */
    override fun apply(result: ValidationResult): CompletableSource {
        return Completable.fromAction(ItemQuantifiedValidationAction(
            impl = vm.quantifyAnalytics,
            map = state.analyticsProperties,
            result = result,
            item = orderItem,
            pickedItem = pickedItem,
            pickedQuantity = quantity,
            pickedWeight = weightToUse,
            isReplacing = vm.getPickedItem(orderItem).isReplacing(orderItem)
        ))
    }
}
