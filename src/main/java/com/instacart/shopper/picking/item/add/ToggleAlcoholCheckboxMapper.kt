package com.instacart.shopper.picking.item.add

import io.reactivex.rxjava3.functions.Function

private class ToggleAlcoholCheckboxMapper(
  private val vm: ItemAddVM
) : Function<ItemAddEvent.ToggleAlcoholCheckbox, Any> {

  override fun apply(event: ItemAddEvent.ToggleAlcoholCheckbox): Any {
    // take(1) uses a single view state and then completes, so one click toggles at most once.
    return vm.viewState
      .take(1L)
      .flatMap(ToggleAlcoholCheckboxFilter)
  }
}
