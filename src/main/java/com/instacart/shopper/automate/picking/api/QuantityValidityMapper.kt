/*
 * Validates a typed quantity against the ordered quantity of the item's quantity input, alone or
 * paired with weight, and returns the Quantity-type Validity.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.Item
import com.instacart.shopper.automate.picking.PickingState
import com.instacart.shopper.picking.validations.ValidationType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class QuantityValidityMapper(
  private val pickingRepo: PickingRepoImpl,
  private val quantityInput: Int
) : Function<PickingState, Single<Validity>> {
  override fun apply(state: PickingState): Single<Validity> {

    val quantity = when (val inputType = state.item.inputType) {
      is Item.InputType.Quantity -> inputType
      is Item.InputType.WeightAndQuantity -> inputType.quantity
      else -> null
    }

    // The ordered quantity is truncated, so 2.7 is compared as 2; items without a quantity input
    // are compared against 0.
    val expectedQuantity = quantity?.quantityOrdered?.toInt() ?: 0
    val expectedAmount = pickingRepo.toValidationItem(
      productType = state.item.productType,
      validation = state.item.validation,
      quantity = expectedQuantity
    )

    // Both sides share the item's product type and validation flags, so only the quantity differs.
    val inputAmount = pickingRepo.toValidationItem(
      productType = state.item.productType,
      validation = state.item.validation,
      quantity = quantityInput
    )
    return Single.just(pickingRepo.calculateValidity(inputAmount, expectedAmount, ValidationType.Quantity))
  }
}
