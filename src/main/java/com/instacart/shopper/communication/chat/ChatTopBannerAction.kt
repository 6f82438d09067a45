/*
 * Click callback that submits a TopBanner event carrying the display language to vm.processInput.
 */
package com.instacart.shopper.communication.chat

class ChatTopBannerAction(
    private val vm: ISChatVM,
    private val displayLanguage: String,
) : () -> Unit {
    override fun invoke() {
        vm.processInput(ChatEvent.TopBanner(displayLanguage))
    }
}
