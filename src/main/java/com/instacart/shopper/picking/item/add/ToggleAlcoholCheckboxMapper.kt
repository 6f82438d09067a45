/*
 * Answers a checkbox toggle event by reading the view model's view state once and passing it to
 * ToggleAlcoholCheckboxFilter.
 */
package com.instacart.shopper.picking.item.add

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ToggleAlcoholCheckboxMapper(
  private val vm: ItemAddVM
) : Function<ItemAddEvent.ToggleAlcoholCheckbox, Observable<out ItemAddResult>> {

  override fun apply(event: ItemAddEvent.ToggleAlcoholCheckbox): Observable<out ItemAddResult> {
    // take(1) gives at most one result per toggle instead of one for every later state change.
    return vm.viewState
      .take(1L)
      .flatMap(ToggleAlcoholCheckboxFilter)
  }
}
