/*
 * Routes every replacement options event into the view model's processInput, usable as a plain
 * callback.
 */
package com.instacart.shopper.picking.select.replacement.options

internal class SelectReplacementOptionsVMInputHandler(
    private val vm: SelectReplacementOptionsVM
) : (SelectReplacementOptionsEvent) -> Unit {

    override fun invoke(event: SelectReplacementOptionsEvent) {
        vm.processInput(event)
    }
}
