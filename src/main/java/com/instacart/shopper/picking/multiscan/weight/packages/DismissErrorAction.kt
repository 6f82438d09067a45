/*
 * Callback that sends a DismissError event into the view model's input processing.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

internal class DismissErrorAction(
  private val vm: MultiScanWeightPackagesVM
) : () -> Unit {

  override fun invoke() {
    vm.processInput(MultiScanWeightPackagesEvent.DismissError)
  }
}
