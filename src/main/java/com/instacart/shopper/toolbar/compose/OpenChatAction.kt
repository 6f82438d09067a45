/*
 * Builds a click callback that sends a ChatClicked event for its batch id, always with chat marked
 * as enabled.
 */
package com.instacart.shopper.toolbar.compose

internal class OpenChatAction(private val viewModel: TopNavComposeVMImpl, private val batchId: Long) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(TopNavEvent.ChatClicked(batchId = batchId, isChatEnabled = true))
    }
}
