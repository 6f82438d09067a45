/*
 * Behaves like HandleReplacementResultCloseAction: invoking it sends CloseModalSheet to the view
 * model.
 */
package com.instacart.shopper.picking.select.replacement.options

internal class HandleReplacementResultCloseAction2(
    private val vm: SelectReplacementOptionsVM,
) : () -> Unit {
    override fun invoke() {
        vm.processInput(SelectReplacementOptionsEvent.CloseModalSheet())
    }
}
