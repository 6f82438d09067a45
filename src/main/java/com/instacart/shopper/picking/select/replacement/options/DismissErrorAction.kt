/*
 * Callback that sends a DismissError event to the view model when invoked.
 */
package com.instacart.shopper.picking.select.replacement.options

internal class DismissErrorAction(private val vm: SelectReplacementOptionsVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(SelectReplacementOptionsEvent.DismissError())
    }
}
