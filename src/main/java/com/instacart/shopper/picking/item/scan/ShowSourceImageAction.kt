/*
 * A no-argument callback that sends the sourced-images orientation navigation event into the view
 * model.
 */
package com.instacart.shopper.picking.item.scan

internal class ShowSourceImageAction(private val vm: ItemScanActivityVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(ItemScanEvent.NavigateToSourcedImagesOrientation)
    }
}
