/*
 * When invoked, sends the view model a help-center click event tagged as some other issue. Unlike
 * the other printer help callbacks here, it also passes a route to the general help center screen
 * with that screen's grouping.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

internal class PrinterHelpOtherIssue(private val vm: BagStagingVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            Event.HelpCenterItemClicked(
                issueTrackingName = PrinterIssueTrackingName.OTHER_ISSUE,
                route = Route.HelpCenter.Screen(
                    screenName = "general",
                    grouping = ISHelpCenterScreen.General.grouping,
                ),
            ),
        )
    }
}
