/*
 * Sends the toolbar back tap through the back dispatcher, the same path as system back.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

internal class ToolbarBackAction(private val activity: MultiScanPackagesActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
