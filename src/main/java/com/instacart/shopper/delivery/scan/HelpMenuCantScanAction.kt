package com.instacart.shopper.delivery.scan

internal class HelpMenuCantScanAction(
  private val vm: DeliveryScanVM
) : () -> Unit {

  /**
   * Every tap sends the CantScanBarcode event to the view model.
   */
  override fun invoke() {
    vm.processInput(DeliveryScanEvent.CantScanBarcode)
  }
}
