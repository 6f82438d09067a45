/*
 * Callback that sends a DismissAlert event to the view model.
 */
package com.instacart.shopper.internaltools

class DismissAlertAction(
    private val vm: InternalToolsVM
) : () -> Unit {

    override fun invoke() {
        vm.processInput(InternalToolsEvent.DismissAlert())
    }
}
