/*
 * Validates a typed weight against the ordered weight of the item's weight input, whether alone,
 * paired with quantity or paired with a barcode scan, and returns the Weight-type Validity.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.Item
import com.instacart.shopper.automate.picking.PickingState
import com.instacart.shopper.picking.validations.ValidationType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WeightValidityMapper(
  private val pickingRepo: PickingRepoImpl,
  private val weightInput: Double
) : Function<PickingState, Single<Validity>> {
  override fun apply(state: PickingState): Single<Validity> {

    val weight = when (val inputType = state.item.inputType) {
      is Item.InputType.Weight -> inputType
      is Item.InputType.WeightAndQuantity -> inputType.weight
      is Item.InputType.BarcodeScanAndWeight -> inputType.weight
      else -> null
    }

    // Items without a weight input are compared against 0.0 in LB, since the null unit is mapped
    // to LB.
    val expectedAmount = pickingRepo.toValidationItem(
      productType = state.item.productType,
      validation = state.item.validation,
      weight = weight?.weightOrdered,
      unit = weight?.costUnit
    )
    // The typed weight takes the ordered unit, so both sides are in the same unit.
    val inputAmount = pickingRepo.toValidationItem(
      productType = state.item.productType,
      validation = state.item.validation,
      weight = weightInput,
      unit = weight?.costUnit
    )
    return Single.just(pickingRepo.calculateValidity(inputAmount, expectedAmount, ValidationType.Weight))
  }
}
