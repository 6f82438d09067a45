/*
 * Sends a new ChatEvent.MenuHelp into the view model's input each time it is invoked.
 */
package com.instacart.shopper.communication.chat

class MenuHelpAction(
    private val vm: ISChatVM,
) : () -> Unit {
    override fun invoke() {
        vm.processInput(
            ChatEvent.MenuHelp()
        )
    }
}
