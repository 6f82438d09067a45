package com.instacart.shopper.picking.item.scan

/**
 * Close action of the bypass checkout confirmation sheet: force marking goes ahead through the
 * activity's result relay.
 */
internal class ItemScanOnEffectBypassCancel(
    private val activity: ItemScanActivity
) : (Boolean) -> Unit {
    override fun invoke(isCancel: Boolean) {
        ForceMarkToggleAction(activity).invoke(isCancel)
    }
}
