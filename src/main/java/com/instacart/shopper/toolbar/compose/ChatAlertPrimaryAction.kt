/*
 * Serves as the OK button callback of the chat disabled alert, asking the view model to remove the
 * alert by sending a RemoveAlert event.
 */
package com.instacart.shopper.toolbar.compose

internal class ChatAlertPrimaryAction(private val viewModel: TopNavComposeVMImpl): () -> Unit {
    override fun invoke() {
        viewModel.processInput(TopNavEvent.RemoveAlert())
    }
}
