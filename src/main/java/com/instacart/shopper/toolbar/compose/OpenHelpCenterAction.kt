/*
 * Builds a click callback that asks for the help center's active batch screen for its support
 * type. It sends a HelpCenterClick event, which HelpCenterClickMapper turns into a route.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

internal class OpenHelpCenterAction(private val viewModel: TopNavComposeVMImpl, private val batchSupportType: BatchSupportType) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(TopNavEvent.HelpCenterClick(helpCenterScreen = ISHelpCenterScreen.ActiveBatch(batchSupportType)))
    }
}
