package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchDecision
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

/**
 * The call icon: the contact dispatch sheet when the shopper can call dispatch, else the general
 * help center screen.
 */
internal class ContactDispatchIconClick(private val viewModel: TopNavComposeVMImpl) : () -> Unit {
    override fun invoke() {
        when (val decision = viewModel.contactDispatchLauncher.launchOrFallback(Route.HelpCenter.Screen(ISHelpCenterScreen.General))) {
            is ContactDispatchLaunchDecision.ShowSheet ->
                viewModel.processInput(TopNavEvent.ContactDispatchClick(decision.sheetDelegate))
            is ContactDispatchLaunchDecision.FallbackRoute ->
                viewModel.processInput(TopNavEvent.HandleRoute(decision.route))
        }
    }
}
