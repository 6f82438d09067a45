/*
 * Forwards each event to the view model's processInput as a plain function.
 */
package com.instacart.shopper.picking.item.add

internal class ProcessInputFunction(
  private val vm: ItemAddVM
) : (ItemAddEvent) -> Unit {
  override fun invoke(event: ItemAddEvent) {
    vm.processInput(event)
  }
}
