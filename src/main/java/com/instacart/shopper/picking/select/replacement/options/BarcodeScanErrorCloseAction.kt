/*
 * Close callback for the barcode-scan error sheet; sends CloseModalSheet to the view model.
 */
package com.instacart.shopper.picking.select.replacement.options

internal class BarcodeScanErrorCloseAction(
    private val vm: SelectReplacementOptionsVM
) : () -> Unit {
    override fun invoke() {
        vm.processInput(SelectReplacementOptionsEvent.CloseModalSheet())
    }
}
