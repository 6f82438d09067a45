/*
 * Callback that forwards each screen event unchanged to the view model's processInput.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

internal class ProcessInputHandler(
  private val receiver: MultiScanWeightPackagesVM
) : (MultiScanWeightPackagesEvent) -> Unit {

  override fun invoke(event: MultiScanWeightPackagesEvent) {
    receiver.processInput(event)
  }
}
