/*
 * Close callback for the replacement-result sheet; sends CloseModalSheet to the view model.
 */
package com.instacart.shopper.picking.select.replacement.options

internal class HandleReplacementResultCloseAction(
    private val vm: SelectReplacementOptionsVM,
) : () -> Unit {
    override fun invoke() {
        vm.processInput(SelectReplacementOptionsEvent.CloseModalSheet())
    }
}
