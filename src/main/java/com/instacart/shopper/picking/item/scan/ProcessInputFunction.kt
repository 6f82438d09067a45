/*
 * Forwards each event to the view model's processInput, so the event is handled as screen input.
 */
package com.instacart.shopper.picking.item.scan

internal class ProcessInputFunction(
    private val vm: ItemScanActivityVM
): (ItemScanEvent) -> Unit {
    override fun invoke(input: ItemScanEvent) {
        return vm.processInput(input)
    }
}
