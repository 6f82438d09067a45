/*
 * Forwards each invocation to the view model as a new ModalSheet event.
 */
package com.instacart.shopper.delivery.scan

internal class HelpMenuModalSheetAction(
  private val vm: DeliveryScanVM
) : () -> Unit {

  override fun invoke() {
    vm.processInput(DeliveryScanEvent.ModalSheet())
  }
}
