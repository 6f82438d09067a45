package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

/**
 * The help icon asks for the given help center screen through the view model.
 */
internal class HelpCenterIconClick(
    private val viewModel: TopNavComposeVMImpl,
    private val screen: ISHelpCenterScreen,
) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(TopNavEvent.HelpCenterClick(helpCenterScreen = screen))
    }
}
