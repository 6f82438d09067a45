/*
 * When invoked, sends the view model a help-center click event tagged as labels printing
 * incorrectly, without passing a route.
 */
package com.instacart.shopper.picking.bagstaging

internal class PrinterHelpLabelsPrintingIncorrectly(private val vm: BagStagingVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            Event.HelpCenterItemClicked(
                issueTrackingName = PrinterIssueTrackingName.LABELS_ARE_PRINTING_INCORRECTLY
            )
        )
    }
}
