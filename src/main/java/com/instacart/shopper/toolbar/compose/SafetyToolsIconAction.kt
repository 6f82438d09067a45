/*
 * Builds a click callback for the safety tools icon that sends a SafetyToolkitClick event with its
 * batch support type to the view model.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.helper.BatchSupportType

internal class SafetyToolsIconAction(private val viewModel: TopNavComposeVMImpl, private val batchSupportType: BatchSupportType) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(TopNavEvent.SafetyToolkitClick(batchSupportType))
    }
}
