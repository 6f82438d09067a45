/*
 * Defines the closed set of outcomes the picking-item flow emits as MviResult values. Each carries
 * what is needed to change the screen state, or wraps a PickItemEffect so a one-off effect can
 * travel the same stream.
 */
package com.instacart.shopper.automate.picking.item

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.mvi.MviResult

sealed class PickItemResult : MviResult() {

    class None : PickItemResult()

    data class Load(
      val screenTitle: String,
      val pickStep: PickStep,
      val item: Item,
      val input: UnitsInputSpec,
      val bottomBarSpec: BottomBarSpec?,
      val orderDeliveryDetails: OrderDeliveryDetails
    ) : PickItemResult()

    class ScanInputNeeded : PickItemResult()

    class ScanSuccess : PickItemResult()

    /**
     * Keeps the raw typed text next to its validity and error flag, so an invalid entry is still
     * represented.
     */
    data class WeightInputValueChanged(
      val currentValue: String,
      val validity: Validity,
      val isError: Boolean
    ) : PickItemResult()

    data class QuantityInputValuedChanged(
      val currentValue: String,
      val validity: Validity,
      val isError: Boolean
    ) : PickItemResult()

    /**
     * Either spec may be null.
     */
    data class UpdateUnits(
      val unitsInputSpec: UnitsInputSpec?,
      val bottomBarSpec: BottomBarSpec?
    ) : PickItemResult()

    data class EffectResult(val effect: PickItemEffect) : PickItemResult()
}
