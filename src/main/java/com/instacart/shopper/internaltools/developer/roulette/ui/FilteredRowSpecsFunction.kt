/*
 * Rebuilds the current rows with visibility set by a name filter, for use as an Rx map step on one
 * state snapshot.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteResult
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteState
import io.reactivex.rxjava3.functions.Function

class FilteredRowSpecsFunction(
  private val input: String
) : Function<DeveloperRouletteState, DeveloperRouletteResult.RowSpecs> {

  override fun apply(state: DeveloperRouletteState): DeveloperRouletteResult.RowSpecs {
    var isVisible = false
    // Each row is copied unchanged except isVisible, a case-sensitive substring test: input "pay"
    // shows "payments" but hides "Pay", and empty input shows every row.
    val specs = state.rowSpecs.map { spec ->
      isVisible = spec.name.contains(input)
      DeveloperRouletteRowSpec(
        name = spec.name,
        isChecked = spec.isChecked,
        onCheckChanged = spec.onCheckChanged,
        variant = spec.variant,
        onSetVariant = spec.onSetVariant,
        isVisible = isVisible,
        isOverride = spec.isOverride
      )
    }

    return DeveloperRouletteResult.RowSpecs(specs)
  }
}
