/*
 * Checks whether a quantity or weight update pushes the added-items cost over the delivery's
 * limit, and if so attaches a warning suggestion. It waits for the first view state that has
 * finished loading. It builds a validation item from the picked item and the entered amounts, then
 * runs the delivery validator on it. Only the validator's first result is considered. The update
 * passes through unchanged unless that result is the added-items price limit.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.validations.DeliveryValidationResult
import com.instacart.shopper.picking.validations.toPickedValidationItem

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class DeliveryValidationsStep(
    private val vm: ItemQuantifyVM,
    private val quantity: Int,
    private val weight: Double,
) : Function<QuantifyResult.QuantityWeightUpdateResult, Observable<QuantifyResult.QuantityWeightUpdateResult>> {

  override fun apply(o: QuantifyResult.QuantityWeightUpdateResult): Observable<QuantifyResult.QuantityWeightUpdateResult> {
    // Filtering out loading states and taking one makes this emit exactly one value and then
    // complete, so each update yields one result even though viewState keeps emitting.
    return vm.viewState
      .filter { !it.isLoading }
      .take(1)
      .map { state ->
        val orderItem = state.orderItem
        val pickedItem = vm.getPickedItem(orderItem)
        val validationItem = toPickedValidationItem(
            pickedItem,
            orderItem,
            quantity,
            weight
        )
        // A missing price is passed to the validator as a total cost of 0 cents.
        val pickedItemTotalCost = validationItem.priceInCents ?: 0

        // firstOrNull means an empty result list gives null, and the update is returned unchanged.
        val result = vm.deliveryValidator.validate(
            state.isAlcoholAllowed,
            state.deliveryOrderItems,
            orderItem,
            pickedItem,
            pickedItemTotalCost
        ).firstOrNull()

        // Only the added-items price result rewrites the quantity suggestion, and it replaces any
        // suggestion already there.
        if (result is DeliveryValidationResult.MaxAddedItemsPrice) {
          return@map o.copy(
              quantitySuggestion = QuantifySuggestion.Simple(R.string.quantify_addedItemsCostExceeded)
          )
        }

        return@map o
      }
  }
}
