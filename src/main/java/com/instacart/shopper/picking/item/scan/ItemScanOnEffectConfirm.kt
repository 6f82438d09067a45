package com.instacart.shopper.picking.item.scan

/**
 * Confirm action of the force mark confirmation sheet: the shopper says the item is correct, so
 * force marking goes ahead.
 */
internal class ItemScanOnEffectConfirm(
    private val activity: ItemScanActivity
) : () -> Unit {
    override fun invoke() {
        ForceMarkViewModelAction(activity).invoke()
    }
}
