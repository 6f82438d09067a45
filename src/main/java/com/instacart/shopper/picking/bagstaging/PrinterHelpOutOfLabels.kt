/*
 * When invoked, sends the view model a help-center click event tagged as the printer being out of
 * labels.
 */
package com.instacart.shopper.picking.bagstaging

internal class PrinterHelpOutOfLabels(private val vm: BagStagingVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            Event.HelpCenterItemClicked(
                issueTrackingName = PrinterIssueTrackingName.PRINTER_IS_OUT_OF_LABELS
            )
        )
    }
}
