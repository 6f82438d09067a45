/*
 * When invoked, sends a ViewHelpCenterForPrinter event tagged PRINTER_WILL_NOT_TURN_ON_OR_PRINT
 * back into the view model's input.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.picking.bagstaging.PrinterIssueTrackingName

internal class BagPreparationVMOnPrinterIssueRowTappedSheetDelegate(
  private val vm: BagPreparationVM
) : () -> Unit {
  override fun invoke() {
    vm.processInput(
      BagPreparationEvent.ViewHelpCenterForPrinter(
        PrinterIssueTrackingName.PRINTER_WILL_NOT_TURN_ON_OR_PRINT
      )
    )
  }
}
