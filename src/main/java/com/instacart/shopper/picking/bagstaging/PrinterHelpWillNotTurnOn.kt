/*
 * When invoked, sends the view model a help-center click event tagged as a printer that will not
 * turn on or print.
 */
package com.instacart.shopper.picking.bagstaging

internal class PrinterHelpWillNotTurnOn(private val vm: BagStagingVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            Event.HelpCenterItemClicked(
                issueTrackingName = PrinterIssueTrackingName.PRINTER_WILL_NOT_TURN_ON_OR_PRINT
            )
        )
    }
}
