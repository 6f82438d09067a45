/*
 * When invoked, sends the view model a help-center click event tagged as a printer paper jam.
 */
package com.instacart.shopper.picking.bagstaging

internal class PrinterHelpPaperJammed(private val vm: BagStagingVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            Event.HelpCenterItemClicked(
                issueTrackingName = PrinterIssueTrackingName.PRINTER_PAPER_JAMMED
            )
        )
    }
}
