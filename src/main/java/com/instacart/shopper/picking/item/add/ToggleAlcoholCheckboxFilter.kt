/*
 * Emits a ToggleAlcoholCheckbox result from the view state unless the checkbox is forced checked.
 * In that case it emits nothing, so the toggle is ignored.
 */
package com.instacart.shopper.picking.item.add

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ToggleAlcoholCheckboxFilter
  : Function<ItemAddViewState, Observable<out ItemAddResult>> {
  override fun apply(viewState: ItemAddViewState): Observable<out ItemAddResult> {
    return if (viewState.shouldForceAlcoholCheckboxChecked) {
      Observable.empty()
    } else {
      Observable.just(ItemAddResult.ToggleAlcoholCheckbox())
    }
  }

}
